package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * A comic with its genres, info lines and chapters, newest first.
 */
@Serializable
data class ComicDetail(
    val slug: String = "",
    val title: String = "",
    val cover: String = "",
    val type: String = "",
    val status: String = "",
    val description: String = "",
    val genres: List<Genre> = emptyList(),
    val info: Map<String, String> = emptyMap(),
    val chapters: List<Chapter> = emptyList()
)
