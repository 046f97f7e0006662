package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import id.draveria.app.data.Chapter

private class ChapterListHeaderItem(
    private val sortedChapters: List<Chapter>,
    private val chapterSort: MutableState<DetailSortOrder>
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun LazyItemScope.invoke() {
        DetailListHeader(
            title = "Daftar Chapter",
            count = sortedChapters.size,
            countLabel = "chapter",
            sortOrder = chapterSort.value,
            onClick = { chapterSort.value = chapterSort.value.toggled() }
        )
    }
}
