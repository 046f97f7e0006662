/*
 * Draws the catalog entry at a given index of a lazy list as a CatalogCard whose click runs an
 * OpenCatalogAction for that entry. It first fills in change flags for scope and index that the
 * caller left undecided, then decides whether the whole call can be skipped. The click action is
 * remembered in a nested replace group. It is rebuilt when either the nav controller or the item
 * instance changes, so each index keeps an action bound to its current item.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavHostController

import id.draveria.app.data.CatalogItem
import id.draveria.app.data.DraveriaApiClient

class IndexCatalogItemContent(
    private val items: List<CatalogItem>,
    private val api: DraveriaApiClient,
    private val nav: NavHostController,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma")
        // Mark scope and index as changed/unchanged when the caller left them undecided
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Example: changed 128 with scope and index unchanged gives dirty 128|2|16 = 146, and 146
        // and 147 = 146, so it skips when composer.skipping; a changed index adds 32 instead of
        // 16, giving 162 and 147 = 130, and it renders; changed 0 gives 18 and never skips.
        if ((dirty and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -632812321,
                dirty,
                -1,
                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)",
            )
        }
        // items[index] throws IndexOutOfBoundsException for an index outside items, so the count
        // given to the lazy list must match items.size.
        val item: CatalogItem = items[index]
        composer.startReplaceGroup(1260169194)
        composer.startReplaceGroup(2118861623)
        // Uses or rather than ||, so both comparisons always run instead of stopping at the first
        // true one.
        val inputsChanged = composer.changedInstance(nav) or composer.changedInstance(item)
        var onClick: Any? = composer.rememberedValue()
        if (inputsChanged || onClick === Composer.Empty) {
            onClick = OpenCatalogAction(nav, item)
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onOpenCatalog = onClick as () -> Unit
        composer.endReplaceGroup()
        CatalogCard(
            api,
            item,
            onOpenCatalog,
            null,
            composer,
            0,
            8,
        )
        // Closes the outer group opened before the remembered action, only after CatalogCard has
        // been emitted.
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
