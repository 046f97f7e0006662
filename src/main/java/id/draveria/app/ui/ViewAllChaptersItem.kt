/*
 * Draws the toggle that expands or collapses the chapter list, showing the total chapter count and
 * the shared show-all flag.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import id.draveria.app.data.Chapter

internal class ViewAllChaptersItem(
    private val sortedChapters: List<Chapter>,
    private val showAllChapters: MutableState<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        ViewAllToggle(
            showAll = showAllChapters.value,
            total = sortedChapters.size,
            collapsedLabel = "View all chapter",
            onToggle = { showAllChapters.value = !showAllChapters.value }
        )
    }
}
