package id.draveria.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.SessionStore

/**
 * The watch screen: player, title, server picker, older/newer episode and comments; in picture-in-picture the player
 * alone. The first server is active at first; each change of it resolves the player's URL again. Leaving the screen
 * stops the playback service. The server records the episode in a signed-in user's history by itself, so
 * sessionStore is not read here.
 */
@Composable
internal fun WatchScreen(
    api: DraveriaApiClient,
    nav: NavHostController,
    sessionStore: SessionStore,
    slug: String,
    isInPictureInPictureMode: Boolean,
) {
    val context = LocalContext.current
    DisposableEffect(Unit) { PlaybackStopOnDispose(this, context) }
    val state = rememberUiState { api.episode(slug) }
    when (val current = state.value) {
        UiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        is UiState.Error -> ErrorSurface(current.message, onRetry = { state.value = UiState.Loading })
        is UiState.Ready -> {
            val payload = current.value
            val activeServerUrl = remember { mutableStateOf(payload.servers.firstOrNull()?.url.orEmpty()) }
            val serverMenuOpen = remember { mutableStateOf(false) }
            val resolvedUrl = remember { mutableStateOf("") }
            val playerMessage = remember { mutableStateOf("") }
            val resolving = remember { mutableStateOf(false) }
            LaunchedEffect(activeServerUrl.value) {
                val server = payload.servers.firstOrNull { it.url == activeServerUrl.value }
                resolvedUrl.value = ""
                playerMessage.value = ""
                resolving.value = true
                runCatching { resolveWatchUrl(activeServerUrl.value, direct = server?.type == "mp4", api = api) }
                    .onSuccess { resolvedUrl.value = it }
                    .onFailure { playerMessage.value = it.cleanMessage() }
                resolving.value = false
            }
            // The series' episodes come newest first: the older one follows this episode, the newer one precedes it.
            val at = payload.episodes.indexOfFirst { it.slug == payload.slug }
            val older = if (at >= 0) payload.episodes.getOrNull(at + 1) else null
            val newer = if (at > 0) payload.episodes[at - 1] else null
            LazyColumn(
                contentPadding = PaddingValues(if (isInPictureInPictureMode) 0.dp else 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                if (isInPictureInPictureMode) {
                    watchContentPlayerItem(api, payload, playerMessage, resolvedUrl, resolving)
                } else {
                    SeriesEpisodeLazyContentLambda(
                        older, newer, api, payload, activeServerUrl, resolvedUrl, playerMessage,
                        nav, serverMenuOpen, resolving,
                    )(this)
                }
            }
        }
    }
}
