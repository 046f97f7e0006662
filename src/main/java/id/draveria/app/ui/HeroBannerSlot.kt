/*
 * Shows the hero banner for the slide that heroIndex points at; reading the shared state here lets
 * another writer of it move the banner.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import id.draveria.app.data.ComicCard
import id.draveria.app.data.DraveriaApiClient

// Home list item showing the banner of the currently selected hero slide.
internal class HeroBannerSlot(
    private val api: DraveriaApiClient,
    private val slides: List<ComicCard>,
    private val nav: NavHostController,
    private val heroIndex: MutableIntState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // getOrNull yields null instead of throwing when the index is past the end of slides, such
        // as index 0 of an empty list.
        HeroBanner(
            api = api,
            comic = slides.getOrNull(heroIndex.intValue),
            onOpen = { openDetail(nav, it) },
            onRead = { openLatest(nav, it) },
        )
    }
}
