/*
 * Renders ComicDetailScreen for a navigation destination, passing on the API client and nav
 * controller stored at construction.
 */
package id.draveria.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient

internal class ComicDetailContent(
    private val api: DraveriaApiClient,
    private val nav: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing arguments bundle or slug key yields an empty string rather than null.
        ComicDetailScreen(
            api = api,
            nav = nav,
            slug = entry.arguments?.getString("slug").orEmpty()
        )
    }
}
