/*
 * Draws the episode row at one list index, and a click on it opens that episode's watch route.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

import id.draveria.app.data.SeriesEpisode

class EpisodeItem(private val items: List<Any?>, private val nav: NavHostController) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
            // Items is untyped, so anything other than a SeriesEpisode here throws
            // ClassCastException.
            val episode = items[index] as SeriesEpisode
            // The action is rebuilt only when nav or episode changes.
            val onClick = remember(nav, episode) { WatchEpisodeAction(nav, episode) }
            EpisodeRow(episode = episode, onClick = onClick)
    }
}
