/*
 * Shows a titled rail of hero comics whose items open a comic's detail through openDetail.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import id.draveria.app.data.ComicCard
import id.draveria.app.data.DraveriaApiClient

// Home list item with the rail of the first 18 hero comics.
internal class HomeContentRailSlot(
    private val heroItems: List<ComicCard>,
    private val api: DraveriaApiClient,
    private val nav: NavHostController,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // take(18) keeps at most 18 items and returns the whole list when it is shorter, including
        // an empty one.
        ContentRail(
            title = "Sorotan Utama",
            items = heroItems.take(18),
            api = api,
            onOpen = { openDetail(nav, it) },
        )
    }
}
