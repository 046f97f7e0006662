package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.PopularItem

// Home list item with the popular rail; only used once the home payload is ready.
internal class PopularRailSlot(
    private val uiState: UiState<HomeScreenPayload>,
    private val api: DraveriaApiClient,
    private val nav: NavHostController,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The cast throws ClassCastException unless uiState is UiState.Ready, so this item may
        // only be added once the payload is ready.
        PopularContentRail(
            items = (uiState as UiState.Ready).value.popularItems,
            api = api,
            onOpen = { item: PopularItem -> openPopular(nav, item) },
        )
    }
}
