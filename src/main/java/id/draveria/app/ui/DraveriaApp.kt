package id.draveria.app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.SessionStore
import id.draveria.app.ui.theme.DraveriaTheme
import id.draveria.app.ui.theme.draveriaBackground
import id.draveria.app.ui.theme.draveriaPrimary

private val topLevelRoutes = setOf("home", "explore", "index", "library", "profile")

/** The whole app: bottom bar, navigation and the splash over them at start. */
@Composable
fun DraveriaApp(api: DraveriaApiClient, sessionStore: SessionStore, isInPictureInPictureMode: Boolean = false) {
    DraveriaTheme {
        val nav = rememberNavController()
        val route = nav.currentBackStackEntryAsState().value?.destination?.route
        val splashActive = remember { mutableStateOf(true) }
        val splashMounted = remember { mutableStateOf(true) }
        LaunchedEffect(Unit, block = SplashTimer(splashActive, splashMounted))
        Box(Modifier.fillMaxSize()) {
            Scaffold(
                containerColor = draveriaBackground,
                bottomBar = { BottomBarContent(route in topLevelRoutes, nav, route, sessionStore)() },
            ) { padding ->
                NavHost(nav, startDestination = "home", modifier = Modifier.padding(padding)) {
                    composable("home") { HomeRoute(api, nav)(this, it) }
                    composable("komik/{slug}") { ComicDetailContent(api, nav)(this, it) }
                    composable("series/{slug}") { SeriesDetailContent(api, nav)(this, it) }
                    composable("baca/{slug}") { ReaderContent(api, nav, sessionStore)(this, it) }
                    composable("nonton/{slug}") { WatchContent(api, nav, sessionStore, isInPictureInPictureMode)(this, it) }
                    composable("library") { LibraryContent(api, nav, sessionStore)(this, it) }
                    composable("profile") { ProfileContent(api, nav, sessionStore)(this, it) }
                    composable("login") { LoginScreen(api, nav) }
                    composable("register") { RegisterScreenContent(api, nav, sessionStore)(this, it) }
                    composable("settings") { SettingsContent(api, nav, sessionStore)(this, it) }
                    composable("explore") { ExploreContent(api, nav)(this, it) }
                    composable("explore?genre={genre}", arguments = listOf(navArgument("genre") { type = NavType.StringType })) { ExploreGenreContent(api, nav)(this, it) }
                    composable("index") { IndexContent(api, nav)(this, it) }
                }
            }
            UpdatePrompt(api)
            if (splashMounted.value) {
                AnimatedVisibility(visible = splashActive.value, exit = fadeOut()) {
                    Box(Modifier.fillMaxSize().background(draveriaBackground), contentAlignment = Alignment.Center) {
                        Text("Draveria", color = draveriaPrimary, style = MaterialTheme.typography.displaySmall, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
    }
}
