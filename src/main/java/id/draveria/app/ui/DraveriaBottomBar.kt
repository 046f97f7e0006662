package id.draveria.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import id.draveria.app.data.SessionStore

/** The top-level destinations; the current route's entry is selected. */
@Composable
internal fun DraveriaBottomBar(nav: NavHostController, route: String?, sessionStore: SessionStore) {
    val entries = listOf(
        Triple("home", "Beranda", Icons.Filled.Home),
        Triple("explore", "Jelajah", Icons.Filled.Search),
        Triple("index", "Indeks", Icons.AutoMirrored.Filled.List),
        Triple("library", "Pustaka", Icons.Filled.Favorite),
        Triple("profile", "Profil", Icons.Filled.Person),
    )
    NavigationBar {
        entries.forEach { (target, label, icon) ->
            NavigationBarItem(
                selected = route == target,
                onClick = {
                    nav.navigate(target) {
                        popUpTo("home")
                        launchSingleTop = true
                    }
                },
                icon = { Icon(icon, contentDescription = null) },
                label = { Text(label) },
            )
        }
    }
}
