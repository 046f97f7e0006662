/*
 * Draws one chapter row from a mixed item list, tapping it opens that chapter.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

import id.draveria.app.data.Chapter

internal class ChapterListItem(
    private val items: List<Any>,
    private val nav: NavHostController
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must point at a Chapter in items; otherwise this cast throws
        // ClassCastException.
        val chapter = items[index] as Chapter
        // Keyed on nav and chapter, so the action object is reused across recompositions until
        // either changes.
        ChapterRow(chapter, action = remember(nav, chapter) { OpenChapterAction(nav, chapter) })
    }
}
