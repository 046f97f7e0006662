/*
 * Wraps the conditional bottom bar as a callable composable, with the navigation controller,
 * current route and session store fixed when it is built.
 */
package id.draveria.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import id.draveria.app.data.SessionStore

/** Shows [DraveriaBottomBar] when [showBottom] is set. */
internal class BottomBarContent(
    private val showBottom: Boolean,
    private val nav: NavHostController,
    private val route: String?,
    private val sessionStore: SessionStore,
) {
    @Composable
    operator fun invoke() {
        // When showBottom is false, nothing is emitted.
        if (showBottom) DraveriaBottomBar(nav, route, sessionStore)
    }
}
