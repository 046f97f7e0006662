package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * A new comment; a blank parentId posts at the top level.
 */
@Serializable
data class CommentRequest(
    val comicSlug: String = "",
    val chapterSlug: String = "",
    val parentId: String = "",
    val body: String = ""
)
