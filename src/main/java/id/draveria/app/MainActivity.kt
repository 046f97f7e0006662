package id.draveria.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.SessionStore
import id.draveria.app.ui.DraveriaApp

/** Starts the app: one session store and one API client for the whole run. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionStore = SessionStore(this)
        val api = DraveriaApiClient(getString(R.string.api_base_url), sessionStore)
        setContent { DraveriaApp(api, sessionStore) }
    }
}
