package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * Whether the user keeps a title in the favourites, and how many do.
 */
@Serializable
data class FavoriteStatus(
    val favorited: Boolean = false,
    val count: Int = 0
)
