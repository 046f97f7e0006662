package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * An episode to watch, with its servers and the series episode list, newest first.
 */
@Serializable
data class EpisodePayload(
    val slug: String = "",
    val title: String = "",
    val seriesSlug: String = "",
    val seriesTitle: String = "",
    val servers: List<EpisodeServer> = emptyList(),
    val episodes: List<SeriesEpisode> = emptyList()
)
