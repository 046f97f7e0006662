/*
 * Shows a toggle that expands or collapses the episode list, passing the total episode count and
 * flipping the shared showAllEpisodes state on each tap.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import id.draveria.app.data.SeriesEpisode

internal class ViewAllEpisodesToggleItem(private val sortedEpisodes: List<SeriesEpisode>, private val showAllEpisodes: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
            // Reading the state here subscribes this item to recomposition whenever the state
            // flips.
            val showAll = showAllEpisodes.value
            val totalEpisodes = sortedEpisodes.size
            ViewAllToggle(
                showAll = showAll,
                total = totalEpisodes,
                collapsedLabel = "View all episode",
                onToggle = { showAllEpisodes.value = !showAllEpisodes.value },
            )
    }
}
