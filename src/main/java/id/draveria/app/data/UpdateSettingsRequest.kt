/*
 * Carries three optional boolean settings, each defaulting to null, as a kotlinx-serializable
 * request body.
 */
package id.draveria.app.data

import kotlinx.serialization.Serializable

@Serializable
data class UpdateSettingsRequest(
    val autoBookmark: Boolean? = null,
    val matureFilter: Boolean? = null,
    val highQualityImages: Boolean? = null
)
