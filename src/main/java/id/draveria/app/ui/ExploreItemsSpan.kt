/*
 * Turns an optional per-item span function into an index-based span lambda for a lazy grid,
 * running it in the same LazyGridItemSpanScope; null means no custom span.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import id.draveria.app.data.CatalogItem

internal fun exploreItemsSpan(span: (LazyGridItemSpanScope.(item: CatalogItem) -> GridItemSpan)?, items: List<CatalogItem>): (LazyGridItemSpanScope.(index: Int) -> GridItemSpan)? {
    if (span == null) return null
    return { index: Int -> span(items[index]) }
}
