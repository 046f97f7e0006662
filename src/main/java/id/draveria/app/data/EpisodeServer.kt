package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * One place an episode can be played from.
 */
@Serializable
data class EpisodeServer(
    val url: String = "",
    val type: String = "",
    val host: String = ""
)
