package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * Toggles the love of one title.
 */
@Serializable
data class LoveRequest(
    val slug: String = "",
    val kind: String = "comic"
)
