/*
 * Fetches the whole catalogue once, then shows a spinner, an error with retry, or one lazy list
 * with a row per entry.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient

/** Index: the whole catalogue, A to Z as the server sends it. */
@Composable
internal fun IndexScreen(api: DraveriaApiClient, nav: NavHostController) {
    val state = rememberUiState { api.index() }
    when (val current = state.value) {
        UiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        is UiState.Error -> ErrorSurface(current.message, onRetry = { state.value = UiState.Loading })
        is UiState.Ready -> {
            val list = current.value
            LazyColumn(contentPadding = PaddingValues(vertical = 12.dp)) {
                // Rows are keyed by slug, so each slug must be unique across the list. The content
                // gets the whole list plus the index of the row to draw.
                items(count = list.size, key = { list[it].slug }) { IndexCatalogItemContent(list, api, nav)(this, it, currentComposer, 0) }
            }
        }
    }
}
