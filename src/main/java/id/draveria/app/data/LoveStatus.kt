package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * Whether the user loves a title, and how many do.
 */
@Serializable
data class LoveStatus(
    val loved: Boolean = false,
    val count: Int = 0
)
