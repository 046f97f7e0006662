/*
 * Shows the hero slides as a horizontal rail with the selected one marked, and under it a button
 * for the selected slide's newest chapter. The selection is owned by the caller: the rail only
 * reads selectedIndex and passes onSelect on to each item, and the button hands the chosen slide
 * to onRead.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import id.draveria.app.data.ComicCard
import id.draveria.app.data.DraveriaApiClient

/** The hero slides as a selectable rail, with a link to the selected slide's newest chapter. */
@Composable
internal fun HeroControlRail(
    api: DraveriaApiClient,
    slides: List<ComicCard>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onRead: (ComicCard) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Each slide is keyed by its slug, so slugs must be unique within slides, as lazy list
            // keys require; item content gets the current selectedIndex on every recomposition.
            @Suppress("UNCHECKED_CAST")
            items(
                count = slides.size,
                key = HeroControlRailKey({ it.slug }, slides) as (Int) -> Any,
                contentType = HeroControlRailContentType(HeroControlRailDefaultContentType, slides),
            ) { HeroControlRailItemContent(slides, slides, selectedIndex, onSelect, api)(this, it, currentComposer, 0) }
        }
        // getOrNull gives no button when selectedIndex is out of range, e.g. index 4 with three
        // slides, or any index with none. A blank latestLabel also hides it.
        slides.getOrNull(selectedIndex)?.takeIf { it.latestLabel.isNotBlank() }?.let { slide ->
            TextButton(onClick = { onRead(slide) }, modifier = Modifier.padding(horizontal = 8.dp)) {
                Text("${slide.title}: ${slide.latestLabel}")
            }
        }
    }
}
