/*
 * Adapts the home screen to the content lambda form that a navigation destination takes, with an
 * animation scope and a back stack entry.
 */
package id.draveria.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient

internal class HomeRoute(
    private val api: DraveriaApiClient,
    private val nav: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Neither scope nor backStackEntry is used; HomeScreen gets only the API client and the
        // navigation controller.
        HomeScreen(api, nav)
    }
}
