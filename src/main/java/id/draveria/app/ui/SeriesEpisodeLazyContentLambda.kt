/*
 * Wraps an episode screen's data as a LazyListScope lambda and forwards the neighbouring episodes,
 * payload, API client and navigation controller to seriesEpisodeLazyContent. The server URL,
 * resolved URL, player message, server menu and loading states are shared with the caller, so
 * changes made from the list reach it.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import id.draveria.app.data.EpisodePayload
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.SeriesEpisode

/**
 * older and newer may be null, and they are passed on to the content function as they are.
 */
internal class SeriesEpisodeLazyContentLambda(
    private val older: SeriesEpisode?,
    private val newer: SeriesEpisode?,
    private val api: DraveriaApiClient,
    private val payload: EpisodePayload,
    private val activeServerUrl: MutableState<String>,
    private val resolvedUrl: MutableState<String>,
    private val playerMessage: MutableState<String>,
    private val navController: NavHostController,
    private val serverMenuOpen: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    /**
     * Unlike the detail lambdas, this class holds no coroutine scope, so the parameter name scope
     * causes no clash here.
     */
    override fun invoke(scope: LazyListScope) {
        seriesEpisodeLazyContent(
            older = older,
            newer = newer,
            api = api,
            payload = payload,
            activeServerUrl = activeServerUrl,
            resolvedUrl = resolvedUrl,
            playerMessage = playerMessage,
            navController = navController,
            serverMenuOpen = serverMenuOpen,
            loading = loading,
            scopeReceiver = scope,
        )
    }
}
