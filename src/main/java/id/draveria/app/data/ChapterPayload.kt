package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * A chapter to read: its page images and the neighbouring chapters (blank where none).
 */
@Serializable
data class ChapterPayload(
    val slug: String = "",
    val title: String = "",
    val comicSlug: String = "",
    val comicTitle: String = "",
    val pages: List<String> = emptyList(),
    val prevSlug: String = "",
    val nextSlug: String = ""
)
