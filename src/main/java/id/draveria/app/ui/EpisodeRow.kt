package id.draveria.app.ui

import androidx.compose.runtime.Composable
import id.draveria.app.data.Chapter
import id.draveria.app.data.SeriesEpisode

/** One episode of the list, with its date, drawn as a chapter row; a tap calls onClick. */
@Composable
internal fun EpisodeRow(episode: SeriesEpisode, onClick: () -> Unit) {
    val title = episode.title.ifBlank { "Episode ${episode.number}" }
    ChapterRow(Chapter(episode.slug, title, episode.number, episode.date), onClick)
}
