/*
 * Zero-argument click action that opens its catalog item by calling openCatalog with the stored
 * nav controller.
 */
package id.draveria.app.ui

import androidx.navigation.NavHostController

import id.draveria.app.data.CatalogItem

internal class OpenCatalogAction(
    private val nav: NavHostController,
    private val item: CatalogItem,
) : () -> Unit {

    override fun invoke() {
        openCatalog(nav, item)
    }

}
