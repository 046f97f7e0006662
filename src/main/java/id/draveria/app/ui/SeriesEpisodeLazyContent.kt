/*
 * Adds the watch screen's rows to the caller's LazyListScope, passing along the state holders the
 * screen owns. The player reads the resolved URL, message and loading flag that the screen fills
 * in, while the server picker writes the active server URL that the screen watches. Comments come
 * last.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.EpisodePayload
import id.draveria.app.data.SeriesEpisode

/** The watch screen's list: player, title, server picker, older/newer episode and comments. */
internal fun seriesEpisodeLazyContent(
    older: SeriesEpisode?,
    newer: SeriesEpisode?,
    api: DraveriaApiClient,
    payload: EpisodePayload,
    activeServerUrl: MutableState<String>,
    resolvedUrl: MutableState<String>,
    playerMessage: MutableState<String>,
    navController: NavHostController,
    serverMenuOpen: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    scopeReceiver: LazyListScope,
) = with(scopeReceiver) {
    // This is not wrapped in item, so it adds its own rows to the list. It only reads the three
    // states the screen sets whenever the active server changes.
    watchContentPlayerItem(api, payload, playerMessage, resolvedUrl, loading)
    watchContentTitle(payload)
    // A pick writes activeServerUrl, and the screen's effect keyed on that value then resolves a
    // new player URL.
    item { ServerPickerItem(payload.servers, activeServerUrl, serverMenuOpen) }
    watchContentEpisodeNav(older, navController, newer)
    item { CommentItem(api, payload) }
}
