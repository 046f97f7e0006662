/*
 * Renders one lazy list row by looking up the item at the given index and passing it to
 * LibraryCard along with a click action.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import id.draveria.app.data.LibraryItem
import id.draveria.app.data.DraveriaApiClient

/** Lazy list item content for the library item list. */
internal class LibraryItemsContent(
    private val items: List<LibraryItem>,
    private val api: DraveriaApiClient,
    private val nav: NavHostController,
    private val section: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, or this call throws.
        val item = items[index]
        // The action is remembered per item and nav. Section is not a key because the action reads
        // section.value when it is clicked, so a section change still takes effect.
        val openItem = remember(item, nav) { LibraryItemOpenAction(item, nav, section) }
        LibraryCard(api, item, openItem)
    }
}
