/*
 * Renders ReaderScreen for a navigation destination by combining the API client, nav controller
 * and session store held since construction with a slug read from the back stack entry.
 */
package id.draveria.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.SessionStore

internal class ReaderContent(
    private val api: DraveriaApiClient,
    private val nav: NavHostController,
    private val sessionStore: SessionStore
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing arguments bundle or slug key passes an empty string rather than null.
        ReaderScreen(
            api = api,
            nav = nav,
            sessionStore = sessionStore,
            slug = entry.arguments?.getString("slug").orEmpty()
        )
    }
}
