/*
 * Stops the playback service when the owning disposable effect leaves composition, by being
 * returned as that effect's result.
 */
package id.draveria.app.ui

import android.content.Context

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import id.draveria.app.playback.DraveriaPlaybackService

class PlaybackStopOnDispose(
    private val scope: DisposableEffectScope,
    private val context: Context,
) : DisposableEffectResult {

    override fun dispose() {
        // Any failure from stopping is caught and dropped, so disposal itself never throws.
        runCatching { DraveriaPlaybackService.stop(context) }
    }
}
