package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * Toggles one title in the favourites.
 */
@Serializable
data class LibraryRequest(
    val slug: String = "",
    val title: String = "",
    val cover: String = "",
    val kind: String = "comic"
)
