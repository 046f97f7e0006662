package id.draveria.app.ui

import androidx.navigation.NavHostController
import id.draveria.app.data.CatalogItem

/** Opens a catalogue title's detail page: series for anime, komik otherwise. */
internal fun openCatalog(nav: NavHostController, item: CatalogItem) {
    nav.navigate(if (item.kind == "anime") "series/${item.slug}" else "komik/${item.slug}")
}
