/*
 * Loads the home data, the popular list and the genres as one payload, then shows a spinner, an
 * error with retry, or a single lazy column of sections. Every section is built from that payload.
 * Up to the first five comics serve as hero slides for both the banner and its control rail, and
 * both share one remembered selected index.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient

/** Home: hero slides, genres, the popular rail and the latest comics and series. */
@Composable
internal fun HomeScreen(api: DraveriaApiClient, nav: NavHostController) {
    // The three calls run in order inside one loader, so the screen is Ready only once home,
    // popular and genres have all arrived. Retry only resets the state to Loading.
    val state = rememberUiState { HomeScreenPayload(api.home(), api.popular(), api.genres()) }
    // Kept outside the when, so the selected slide survives a reload; it starts at the first
    // slide.
    val heroIndex = remember { mutableIntStateOf(0) }
    when (val current = state.value) {
        UiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        is UiState.Error -> ErrorSurface(current.message, onRetry = { state.value = UiState.Loading })
        is UiState.Ready -> {
            val payload = current.value.home
            // At most five slides: seven comics give the first five, two give two, and none gives
            // an empty list.
            val slides = payload.comics.take(5)
            LazyColumn(contentPadding = PaddingValues(bottom = 16.dp)) {
                // The banner and the rail receive the same heroIndex holder, so they work from one
                // selected slide.
                item { HeroBannerSlot(api, slides, nav, heroIndex)(this) }
                item { HeroControlRailSlot(api, slides, nav, heroIndex)(this) }
                item { GenreNavigationItem(current.value.genres, nav)(this) }
                item { PopularRailSlot(current, api, nav)(this) }
                item { HomeContentRailSlot(slides, api, nav)(this) }
                item { HomeDetailComicsRail(payload, api, nav)(this, currentComposer, 0) }
                item { HomeLatestComicsRail(payload, api, nav)(this, currentComposer, 0) }
                item { HomeDetailSeriesRail(payload, api, nav)(this, currentComposer, 0) }
                item { HomeLatestSeriesRail(payload, api, nav)(this, currentComposer, 0) }
            }
        }
    }
}
