/*
 * Renders RegisterScreen for a navigation destination, forwarding the API client, nav controller
 * and session store given at construction, without reading the back stack entry.
 */
package id.draveria.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.SessionStore

internal class RegisterScreenContent(
    private val api: DraveriaApiClient,
    private val nav: NavHostController,
    private val sessionStore: SessionStore
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        RegisterScreen(api = api, nav = nav, sessionStore = sessionStore)
    }
}
