/*
 * Renders WatchScreen for a navigation destination, forwarding the stored API client, nav
 * controller and session store, the entry's slug and a picture-in-picture flag.
 */
package id.draveria.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.SessionStore

internal class WatchContent(
    private val api: DraveriaApiClient,
    private val nav: NavHostController,
    private val sessionStore: SessionStore,
    private val isInPictureInPictureMode: Boolean
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        WatchScreen(
            api = api,
            nav = nav,
            sessionStore = sessionStore,
            slug = entry.arguments?.getString("slug").orEmpty(),
            isInPictureInPictureMode = isInPictureInPictureMode
        )
    }
}
