/*
 * Renders a full-width primary button in the series detail list that navigates to the watch route
 * of the series' first episode.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import id.draveria.app.data.SeriesDetail

internal class SeriesDetailWatchButtonItem(private val detail: SeriesDetail, private val nav: NavHostController) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp), modifier = Modifier.fillMaxWidth()) {
                // With an empty episodes list, firstOrNull yields null and the click does nothing.
                Button(
                    onClick = {
                        detail.episodes.firstOrNull()?.let {
                            // Builds the route the same way as WatchEpisodeAction: for example,
                            // slug ep-1 gives nonton/ep-1.
                            nav.navigate("nonton/${it.slug}")
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    colors = draveriaPrimaryButtonColors(),
                ) {
                    Text("Selengkapnya")
                }
            }
    }
}
