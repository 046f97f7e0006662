package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * The comments of one comic or chapter, top-level ones first.
 */
@Serializable
data class CommentPage(
    val items: List<CommentItem> = emptyList(),
    val total: Int = 0
)
