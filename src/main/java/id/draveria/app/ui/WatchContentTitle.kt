/*
 * Adds a single lazy-list item that shows the episode's title in bold text.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight

import id.draveria.app.data.EpisodePayload

internal fun LazyListScope.watchContentTitle(episode: EpisodePayload) = item {
    Text(episode.title, fontWeight = FontWeight.Bold)
}
