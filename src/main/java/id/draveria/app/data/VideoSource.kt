package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * A playable address behind a proxied video server.
 */
@Serializable
data class VideoSource(
    val url: String = ""
)
