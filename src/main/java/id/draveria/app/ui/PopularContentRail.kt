/*
 * Shows a titled horizontal rail of popular items and passes taps to the caller. Each item is
 * turned into a ComicCard so the shared poster can draw it, with the score text in the card's
 * latest-label slot.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import id.draveria.app.data.ComicCard
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.PopularItem

/** The popular titles, highest score first as the server ranks them, each with its score. */
@Composable
internal fun PopularContentRail(items: List<PopularItem>, api: DraveriaApiClient, onOpen: (PopularItem) -> Unit) {
    Column(modifier = Modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Populer", fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 16.dp))
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The key joins kind and slug, so a series and a comic with the same slug still get
            // distinct keys. A slug repeated within one kind would still clash.
            items(items, key = { it.contentKind + "/" + it.slug }) { item ->
                ComicPoster(
                    api,
                    ComicCard(item.slug, item.title, item.coverUrl, item.contentKind, latestLabel = "Skor ${item.score}"),
                    onClick = { onOpen(item) },
                )
            }
        }
    }
}
