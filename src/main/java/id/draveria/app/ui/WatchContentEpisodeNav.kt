/*
 * Adds one list item with two equal-width buttons that go to the older or newer episode's watch
 * route, built from that episode's slug. Each button is disabled when its episode is null.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import id.draveria.app.data.SeriesEpisode

internal fun LazyListScope.watchContentEpisodeNav(
    older: SeriesEpisode?,
    nav: NavHostController,
    newer: SeriesEpisode?
) = item {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // The null check in onClick repeats the enabled guard, so a click never navigates without
        // an episode; for example, slug "ep-2" goes to route nonton/ep-2.
        Button(
            onClick = { older?.let { nav.navigate("nonton/${it.slug}") } },
            modifier = Modifier.weight(1f),
            enabled = older != null,
            colors = draveriaSurfaceButtonColors(),
            content = { Text("Lama") }
        )
        Button(
            onClick = { newer?.let { nav.navigate("nonton/${it.slug}") } },
            modifier = Modifier.weight(1f),
            enabled = newer != null,
            colors = draveriaSurfaceButtonColors(),
            content = { Text("Baru") }
        )
    }
}
