package id.draveria.app.ui

import android.net.Uri
import android.widget.VideoView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.playback.DraveriaPlaybackService

/**
 * The player: the platform VideoView playing videoUrl (a new one for each URL), with "Memuat video..." while the URL
 * is resolved or the message when there is none to play. Playback starts, with the playback service, once the video
 * is prepared; a playback error goes to onRuntimeError.
 */
@Composable
internal fun NativeVideoPanel(
    api: DraveriaApiClient,
    videoUrl: String,
    title: String,
    loading: Boolean,
    message: String,
    onRuntimeError: (String) -> Unit,
) {
    val onError = rememberUpdatedState(onRuntimeError)
    Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(Color.Black), contentAlignment = Alignment.Center) {
        if (videoUrl.isNotBlank()) key(videoUrl) {
            AndroidView(
                factory = { context ->
                    VideoView(context).apply {
                        contentDescription = title
                        setOnPreparedListener {
                            start()
                            runCatching { DraveriaPlaybackService.start(context) }
                        }
                        setOnErrorListener { _, _, _ ->
                            onError.value("Video tidak dapat diputar.")
                            true
                        }
                        setVideoURI(Uri.parse(api.mediaUrl(videoUrl)))
                    }
                },
                onRelease = { it.stopPlayback() },
                modifier = Modifier.fillMaxSize(),
            )
        }
        when {
            loading -> Text("Memuat video...", color = Color.White)
            message.isNotBlank() -> Text(message, color = Color.White, modifier = Modifier.padding(16.dp))
        }
    }
}
