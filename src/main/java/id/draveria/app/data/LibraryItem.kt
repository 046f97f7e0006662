package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * One library entry; lastChapterSlug names the chapter or episode last opened.
 */
@Serializable
data class LibraryItem(
    val comicSlug: String = "",
    val title: String = "",
    val cover: String = "",
    val kind: String = "comic",
    val type: String = "",
    val status: String = "",
    val lastChapterSlug: String = "",
    val lastChapterTitle: String = ""
)
