/*
 * Shows the episode list header with the count of sorted episodes and a sort toggle that writes
 * the flipped order back into shared state.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import id.draveria.app.data.SeriesEpisode

internal class EpisodeListHeaderItem(private val sortedEpisodes: List<SeriesEpisode>, private val episodeSort: MutableState<DetailSortOrder>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
            // Because episodeSort is MutableState, toggling it recomposes any composable that
            // reads it.
            DetailListHeader(
                title = "Daftar Episode",
                count = sortedEpisodes.size,
                noun = "episode",
                sortOrder = episodeSort.value,
                onToggleSort = { episodeSort.value = episodeSort.value.toggled() },
            )
    }
}
