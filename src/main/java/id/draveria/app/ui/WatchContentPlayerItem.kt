/*
 * Adds the video player as one list item, reading its URL, loading flag and message from state the
 * caller owns.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import id.draveria.app.data.EpisodePayload
import id.draveria.app.data.DraveriaApiClient

internal fun LazyListScope.watchContentPlayerItem(
    api: DraveriaApiClient,
    episode: EpisodePayload,
    playerMessage: MutableState<String>,
    resolvedUrl: MutableState<String>,
    resolving: MutableState<Boolean>
) = item {
    // On a runtime error the message is stored and the URL cleared, so the panel recomposes with
    // the error and an empty URL.
    NativeVideoPanel(
        api = api,
        videoUrl = resolvedUrl.value,
        title = episode.title,
        loading = resolving.value,
        message = playerMessage.value,
        onRuntimeError = { message ->
            playerMessage.value = message
            resolvedUrl.value = ""
        }
    )
}
