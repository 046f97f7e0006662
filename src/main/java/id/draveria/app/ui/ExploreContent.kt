/*
 * Renders ExploreScreen for a navigation destination using the API client and nav controller
 * stored at construction.
 */
package id.draveria.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient

internal class ExploreContent(
    private val api: DraveriaApiClient,
    private val nav: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Genre is left to its default here, whereas ExploreGenreContent fills it from the route.
        ExploreScreen(api = api, nav = nav)
    }
}
