package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import id.draveria.app.data.Chapter

private class ViewAllChaptersItem(
    private val sortedChapters: List<Chapter>,
    private val showAllChapters: MutableState<Boolean>
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun LazyItemScope.invoke() {
        ViewAllToggle(
            expanded = showAllChapters.value,
            totalCount = sortedChapters.size,
            itemLabel = "View all chapter",
            onClick = { showAllChapters.value = !showAllChapters.value }
        )
    }
}
