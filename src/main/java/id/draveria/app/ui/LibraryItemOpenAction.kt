/*
 * Click handler for a library card that picks a route from the current section and from whether
 * the item is anime.
 */
package id.draveria.app.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import id.draveria.app.data.LibraryItem

internal class LibraryItemOpenAction(
    private val item: LibraryItem,
    private val nav: NavHostController,
    private val section: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val anime = item.isAnimeLibraryItem()
        // In favorites, the item opens its detail page: an anime with slug "x" goes to "series/x",
        // and anything else goes to "komik/x".
        if (section.value == "favorites") {
            nav.navigate(if (anime) "series/${item.comicSlug}" else "komik/${item.comicSlug}")
        } else if (item.lastChapterSlug.isNotBlank()) {
            nav.navigate(if (anime) "nonton/${item.lastChapterSlug}" else "baca/${item.lastChapterSlug}")
        }
    }
}
