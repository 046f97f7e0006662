package id.draveria.app

import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Rational
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.SessionStore
import id.draveria.app.playback.DraveriaPlaybackService
import id.draveria.app.ui.DraveriaApp

/** Starts the app: one session store and one API client for the whole run. */
class MainActivity : ComponentActivity() {
    private val pictureInPicture = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionStore = SessionStore(this)
        val api = DraveriaApiClient(getString(R.string.api_base_url), sessionStore)
        setContent { DraveriaApp(api, sessionStore, pictureInPicture.value) }
    }

    /** Leaving while a video plays (only the watch screen plays one) shrinks the app into picture-in-picture. */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (DraveriaPlaybackService.running && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9)).build())
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        pictureInPicture.value = isInPictureInPictureMode
    }
}
