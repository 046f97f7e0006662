package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * The newest app build and where to download it.
 */
@Serializable
data class AppVersion(
    val versionCode: Int = 0,
    val versionName: String = "",
    val downloadUrl: String = ""
)
