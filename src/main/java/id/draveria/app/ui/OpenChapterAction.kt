/*
 * Callable that navigates to the reading route built from its chapter's slug, so it can be passed
 * as a row action.
 */
package id.draveria.app.ui

import androidx.navigation.NavHostController

import id.draveria.app.data.Chapter

internal class OpenChapterAction(
    private val nav: NavHostController,
    private val chapter: Chapter
) : () -> Unit {
    override fun invoke() {
        nav.navigate("baca/${chapter.slug}")
    }
}
