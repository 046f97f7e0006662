package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * A series with its genres, info lines and episodes, newest first.
 */
@Serializable
data class SeriesDetail(
    val slug: String = "",
    val title: String = "",
    val cover: String = "",
    val status: String = "",
    val description: String = "",
    val genres: List<Genre> = emptyList(),
    val info: Map<String, String> = emptyMap(),
    val episodes: List<SeriesEpisode> = emptyList()
)
