package id.draveria.app.ui

import androidx.navigation.NavHostController
import id.draveria.app.data.PopularItem

/** Opens a popular item's detail page. */
internal fun openPopular(nav: NavHostController, item: PopularItem) {
    nav.navigate(if (item.contentKind == "anime") "series/${item.slug}" else "komik/${item.slug}")
}
