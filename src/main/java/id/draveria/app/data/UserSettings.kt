package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * Per-user reading preferences kept by the server.
 */
@Serializable
data class UserSettings(
    val autoBookmark: Boolean = true,
    val matureFilter: Boolean = false,
    val highQualityImages: Boolean = true
)
