package id.draveria.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import id.draveria.app.data.CatalogItem
import id.draveria.app.data.DraveriaApiClient
import kotlinx.coroutines.ensureActive

/** Explore: search and filter the catalogue, a page at a time; genre is the filter it opens with. */
@Composable
internal fun ExploreScreen(api: DraveriaApiClient, nav: NavHostController, genre: String = "") {
    // The query and filters outlive a visit to a result and back.
    val query = rememberSaveable { mutableStateOf("") }
    val genreState = rememberSaveable { mutableStateOf(genre) }
    val statusState = rememberSaveable { mutableStateOf("") }
    val typeState = rememberSaveable { mutableStateOf("") }
    val genres = remember { mutableStateOf(listOf<String>()) }
    val state = remember { mutableStateOf<UiState<Unit>>(UiState.Loading) }
    val items = remember { mutableStateOf(listOf<CatalogItem>()) }
    val page = remember { mutableIntStateOf(1) }
    val hasMore = remember { mutableStateOf(false) }
    val loadingMore = remember { mutableStateOf(false) }
    val filters = listOf(query.value, genreState.value, statusState.value, typeState.value)
    // A new query or filter starts again from page 1.
    LaunchedEffect(filters) { state.value = UiState.Loading }
    // Loads page 1 whenever the state is Loading (entry, filter change, retry), the next page while loadingMore.
    LaunchedEffect(state.value, loadingMore.value, filters) {
        val first = state.value == UiState.Loading
        if (!first && !loadingMore.value) return@LaunchedEffect
        val result = runCatching {
            if (genres.value.isEmpty()) genres.value = api.genres()
            api.catalog(query.value, genreState.value, statusState.value, typeState.value, if (first) 1 else page.intValue + 1)
        }
        ensureActive()
        state.value = result.fold({ next ->
            items.value = if (first) next.items else items.value + next.items
            page.intValue = next.page
            hasMore.value = next.hasMore
            UiState.Ready(Unit)
        }, { UiState.Error(it.cleanMessage()) })
        loadingMore.value = false
    }
    LazyVerticalGrid(columns = GridCells.Adaptive(300.dp), contentPadding = PaddingValues(vertical = 12.dp)) {
        item(span = { GridItemSpan(maxLineSpan) }) {
            Box(Modifier.padding(horizontal = 16.dp)) { with(ExploreSearchField(query)) { invoke() } }
        }
        item(span = { GridItemSpan(maxLineSpan) }) {
            Box(Modifier.padding(vertical = 8.dp)) {
                ExploreFilterItem(genres, listOf("Ongoing", "Complete"), listOf("Manga", "Manhwa", "Manhua", "TV"), genreState, statusState, typeState)
            }
        }
        when (val current = state.value) {
            UiState.Loading -> item(span = { GridItemSpan(maxLineSpan) }) {
                Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
            is UiState.Error -> item(span = { GridItemSpan(maxLineSpan) }) { ExploreErrorItem(current, state) }
            is UiState.Ready -> {
                val list = items.value
                items(
                    count = list.size,
                    key = exploreItemsKey({ it.slug }, list),
                    span = exploreItemsSpan(null, list),
                    contentType = exploreItemsContentType(items = list),
                    itemContent = ExploreItemsContent(list, api, nav),
                )
                if (hasMore.value) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        Box(Modifier.padding(16.dp)) { with(ExploreLoadMoreItem(loadingMore)) { invoke() } }
                    }
                }
            }
        }
    }
}
