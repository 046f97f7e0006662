/*
 * Serializable record of one popular entry, with its cover and engagement counts.
 */
package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding input that lacks any of these keys still succeeds.
 */
@Serializable
data class PopularItem(
    val slug: String = "",
    val title: String = "",
    val contentKind: String = "comic",
    val coverUrl: String = "",
    val loveCount: Int = 0,
    val favoriteCount: Int = 0,
    val viewCount: Int = 0,
    val commentCount: Int = 0,
    val score: Int = 0
)
