package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * A genre of a title.
 */
@Serializable
data class Genre(
    val slug: String = "",
    val name: String = ""
)
