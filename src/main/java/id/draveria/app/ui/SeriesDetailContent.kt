/*
 * Renders SeriesDetailScreen for a navigation destination with the stored API client and nav
 * controller plus the entry's slug argument.
 */
package id.draveria.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient

internal class SeriesDetailContent(
    private val api: DraveriaApiClient,
    private val nav: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing bundle or slug key passes an empty string.
        SeriesDetailScreen(api = api, nav = nav, slug = entry.arguments?.getString("slug").orEmpty())
    }
}
