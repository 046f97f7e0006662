/*
 * Renders IndexScreen for a navigation destination from the API client and nav controller held
 * since construction, without reading the back stack entry.
 */
package id.draveria.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient

internal class IndexContent(
    private val api: DraveriaApiClient,
    private val nav: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        IndexScreen(api = api, nav = nav)
    }
}
