package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * A comment with the replies whose parentId is its id.
 */
@Serializable
data class CommentItem(
    val id: String = "",
    val parentId: String = "",
    val author: String = "",
    val body: String = "",
    val createdAt: String = "",
    val replies: List<CommentItem> = emptyList()
)
