/*
 * Builds the index-based item content for a lazy grid of catalog items, drawing each one as a
 * CatalogCard that opens that item when clicked.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import id.draveria.app.data.CatalogItem
import id.draveria.app.data.DraveriaApiClient

internal fun ExploreItemsContent(items: List<CatalogItem>, api: DraveriaApiClient, nav: NavHostController): @Composable LazyGridItemScope.(index: Int) -> Unit {
    return { index: Int ->
        val item = items[index]
        // Keyed on nav and item, so the click lambda is rebuilt only when either of them changes.
        val onClick = remember(nav, item) { { openCatalog(nav, item) } }
        CatalogCard(api, item, onClick)
    }
}
