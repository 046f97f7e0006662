/*
 * Draws a full-width logout button that ends the session and sends the user to the login screen.
 * The coroutine first tries the server logout, then wipes the stored session, then navigates, so
 * the login screen is reached only after the local session is gone.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LogoutSettingItem(
    private val scope: CoroutineScope,
    private val api: DraveriaApiClient,
    private val sessionStore: SessionStore,
    private val nav: NavHostController,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Button(
            onClick = {
                scope.launch {
                    // The local session is cleared even if the server logout fails
                    runCatching { api.logout() }
                    sessionStore.clear()

                    // Because popUpTo "home" is not inclusive, every destination above home is
                    // popped off the back stack before login is pushed, and home itself stays
                    // below login.
                    nav.navigate("login") { popUpTo("home") }
                }
            },
            modifier = Modifier.fillMaxWidth(),
            colors = draveriaSurfaceButtonColors(),
        ) {
            Text("Keluar")
        }
    }
}
