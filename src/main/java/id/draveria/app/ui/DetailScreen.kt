package id.draveria.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import id.draveria.app.data.DraveriaApiClient
import kotlinx.coroutines.CoroutineScope

/**
 * A comic's or series' page: loads the title with its favourite and love state, then fills one
 * LazyColumn with the content built from them and the sort and view-all states.
 */
@Composable
internal fun <T> DetailScreen(
    api: DraveriaApiClient,
    slug: String,
    load: suspend () -> T,
    content: (T, MutableState<FavoriteUi>, MutableState<LoveUi>, MutableState<DetailSortOrder>, MutableState<Boolean>, CoroutineScope, Context) -> (LazyListScope) -> Unit,
) {
    val favorite = remember { mutableStateOf(FavoriteUi(false, 0)) }
    val love = remember { mutableStateOf(LoveUi(false, 0)) }
    // The favourite and love state come before the page shows, so no later answer overwrites a tap's.
    val state = rememberUiState {
        val detail = load()
        runCatching { api.favoriteStatus(slug) }.onSuccess { favorite.value = FavoriteUi(it.favorited, it.count) }
        runCatching { api.loveStatus(slug) }.onSuccess { love.value = LoveUi(it.loved, it.count) }
        detail
    }
    val sort = remember { mutableStateOf(DetailSortOrder.Newest) }
    val showAll = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    when (val current = state.value) {
        UiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        is UiState.Error -> ErrorSurface(current.message, onRetry = { state.value = UiState.Loading })
        is UiState.Ready -> LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content(current.value, favorite, love, sort, showAll, scope, context),
        )
    }
}
