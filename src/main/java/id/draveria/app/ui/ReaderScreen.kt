/*
 * Loads one chapter by slug, then shows a spinner, an error with retry, or the chapter view. The
 * view stacks the comic and chapter titles, a lazy column of page images that fills the remaining
 * height, and the chapter controls. The controls read the column's scroll state to number the
 * current page and navigate to the neighbouring chapters or the comic.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.SessionStore

/**
 * The reader: a chapter's pages in order under its titles, with the chapter controls below. The server records the
 * chapter in a signed-in user's history by itself, so sessionStore is not read here.
 */
@Composable
internal fun ReaderScreen(api: DraveriaApiClient, nav: NavHostController, sessionStore: SessionStore, slug: String) {
    // Tied to this screen's slug; the previous and next buttons open a new destination rather than
    // reloading here.
    val state = rememberUiState { api.chapter(slug) }
    when (val current = state.value) {
        UiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        is UiState.Error -> ErrorSurface(current.message, onRetry = { state.value = UiState.Loading })
        is UiState.Ready -> {
            val chapter = current.value
            // Remembered inside the Ready branch, so the scroll position starts at the top
            // whenever the chapter becomes ready again after a retry.
            val listState = rememberLazyListState()
            Column(Modifier.fillMaxSize()) {
                Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Text(chapter.comicTitle, fontWeight = FontWeight.Bold)
                    Text(chapter.title, style = MaterialTheme.typography.bodySmall)
                }
                // Weight 1 lets the pages take the leftover height, which keeps the titles above
                // and the controls below on screen.
                LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth(), state = listState) {
                    // The column holds only page images, so a row index is a page index.
                    itemsIndexed(chapter.pages) { index, page ->
                        AsyncImage(
                            model = rememberDraveriaImageModel(api, page),
                            contentDescription = "Halaman ${index + 1}",
                            contentScale = ContentScale.FillWidth,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
                // A blank prevSlug or nextSlug disables that button, so navigation never builds
                // "baca/" with an empty slug. firstVisibleItemIndex is read during composition, so
                // scrolling recomposes the controls with the topmost page, e.g. 3 when the fourth
                // image is at the top.
                ReaderChapterControlsLambda(
                    chapter.prevSlug.isNotBlank(),
                    chapter.pages.size,
                    chapter.nextSlug.isNotBlank(),
                    listState.firstVisibleItemIndex,
                    { nav.navigate("baca/${chapter.prevSlug}") },
                    { nav.navigate("komik/${chapter.comicSlug}") },
                    { nav.navigate("baca/${chapter.nextSlug}") },
                    0,
                )(currentComposer, 0)
            }
        }
    }
}
