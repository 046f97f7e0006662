/*
 * Shows the slide selector rail, marking the slide at heroIndex and writing a picked index back
 * into that state; when HeroBannerSlot is built with the same state, picking a slide here changes
 * its banner.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import id.draveria.app.data.ComicCard
import id.draveria.app.data.DraveriaApiClient

// Home list item with the hero slide selector; selecting a slide updates the hero index.
internal class HeroControlRailSlot(
    private val api: DraveriaApiClient,
    private val slides: List<ComicCard>,
    private val nav: NavHostController,
    private val heroIndex: MutableIntState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading intValue during composition makes this item recompose when the index changes, so
        // the marked slide follows each selection.
        HeroControlRail(
            api = api,
            slides = slides,
            selectedIndex = heroIndex.intValue,
            onSelect = { i: Int -> heroIndex.intValue = i },
            onRead = { openLatest(nav, it) },
            modifier = Modifier.padding(top = 0.dp),
        )
    }
}
