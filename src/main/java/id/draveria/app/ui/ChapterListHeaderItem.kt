/*
 * Draws the chapter list header, showing how many chapters there are and the sort order held in a
 * shared state.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import id.draveria.app.data.Chapter

internal class ChapterListHeaderItem(
    private val sortedChapters: List<Chapter>,
    private val chapterSort: MutableState<DetailSortOrder>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        DetailListHeader(
            title = "Daftar Chapter",
            count = sortedChapters.size,
            noun = "chapter",
            sortOrder = chapterSort.value,
            onToggleSort = { chapterSort.value = chapterSort.value.toggled() }
        )
    }
}
