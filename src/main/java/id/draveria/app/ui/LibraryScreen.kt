/*
 * Keeps the section, type and status filters, the page state and a load-more flag in remembered
 * state, and drives loading through effects keyed on them. A filter change resets the state to
 * Loading, a Loading state triggers a first-page fetch, and a raised flag fetches and appends the
 * next page. The lazy column shows the filter row, then a spinner, an error, or the entries with a
 * load-more item while the page reports more.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.LibraryPage
import id.draveria.app.data.SessionStore
import kotlinx.coroutines.isActive

/** The signed-in user's favourites or history, filtered by type and status, a page at a time. */
@Composable
internal fun LibraryScreen(api: DraveriaApiClient, nav: NavHostController, sessionStore: SessionStore) {
    // When signed out, only a sign-in prompt is shown, and none of the state or effects below is
    // created.
    if (!sessionStore.isSignedIn) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("Masuk untuk melihat favorit dan riwayat bacaanmu.")
            Button(onClick = { nav.navigate("login") }, colors = draveriaPrimaryButtonColors()) { Text("Masuk") }
        }
        return
    }
    val section = remember { mutableStateOf("favorites") }
    val type = remember { mutableStateOf("All") }
    val status = remember { mutableStateOf("All") }
    // Starts as Loading, so the load effect fetches the first page on entry.
    val state = remember { mutableStateOf<UiState<LibraryPage>>(UiState.Loading) }
    val loadingMore = remember { mutableStateOf(false) }
    // A changed filter loads the first page again.
    LaunchedEffect(section.value, type.value, status.value) { state.value = UiState.Loading }
    // Loads whenever the state is set back to Loading, first on entry and then on each retry or filter change.
    LaunchedEffect(state.value, section.value, type.value, status.value) {
        // A restart caused by a Ready or Error state stops here, so only a Loading state fetches.
        if (state.value != UiState.Loading) return@LaunchedEffect
        val page = runCatching { api.library(section.value, type.value, status.value) }
        // A filter changed during the call: the newer load writes the state.
        if (!isActive) return@LaunchedEffect
        // A failure shows the error's cleaned message; its retry sets Loading, which fetches
        // again.
        state.value = page.fold({ UiState.Ready(it) }, { UiState.Error(it.cleanMessage()) })
    }
    // The load-more button sets loadingMore; the next page is appended and the flag cleared.
    LaunchedEffect(loadingMore.value) {
        val current = state.value
        // Ignores a cleared flag, including the restart caused by clearing it, and a raised flag
        // while no page is loaded.
        if (!loadingMore.value || current !is UiState.Ready) return@LaunchedEffect
        // Asks for the page after the one held, e.g. page 2 when page 1 is shown. The new page's
        // fields are kept while its items follow the old ones, so two pages of 20 give 40 items. A
        // failed fetch leaves the list as it was.
        runCatching { api.library(section.value, type.value, status.value, current.value.page + 1) }
            .onSuccess { state.value = UiState.Ready(it.copy(items = current.value.items + it.items)) }
        // Cleared after success or failure, so the flag can be raised again.
        loadingMore.value = false
    }
    LazyColumn(contentPadding = PaddingValues(bottom = 16.dp)) {
        // The filter item receives the state holders themselves, so changes made through it
        // restart the effects above.
        item { LibraryFilterItem(section, type, status)(this, currentComposer, 0) }
        when (val current = state.value) {
            UiState.Loading -> item {
                Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
            is UiState.Error -> item { LibraryErrorItem(current, state)(this, currentComposer, 0) }
            is UiState.Ready -> {
                val list = current.value.items
                // An empty page shows this note. The zero-count items call below then adds
                // nothing, and the load-more item still appears if hasMore is set.
                if (list.isEmpty()) item { Text("Belum ada judul di sini.", modifier = Modifier.padding(24.dp)) }
                // Keyed by comicSlug, so a slug must not appear twice across appended pages.
                items(
                    count = list.size,
                    key = LibraryItemsKeyAt({ it.comicSlug }, list),
                    contentType = LibraryItemsContentTypeAt(LibraryItemsNullContentType, list),
                ) { LibraryItemsContent(list, api, nav, section)(this, it) }
                if (current.value.hasMore) item { LibraryLoadMoreItem(loadingMore)(this) }
            }
        }
    }
}
