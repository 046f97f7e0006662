/*
 * Loads the user's settings once on entry through rememberUiState and draws one toggle row per
 * setting once the load succeeds. Each row gets the loaded value, the coroutine scope, the API
 * client and the same state holder this screen draws from. The logout row is added after the when,
 * so it shows while loading and after an error too.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.SessionStore

/** The user's settings as the server keeps them, each toggled by a tap, and logout. */
@Composable
internal fun SettingsScreen(api: DraveriaApiClient, nav: NavHostController, sessionStore: SessionStore) {
    // With no keys, the load runs on entry and again only when the state is set back to Loading.
    val state = rememberUiState { api.settings() }
    val scope = rememberCoroutineScope()
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { Text("Pengaturan", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold) }
        when (val current = state.value) {
            UiState.Loading -> item { CircularProgressIndicator() }
            is UiState.Error -> item { ErrorSurface(current.message, onRetry = { state.value = UiState.Loading }) }
            is UiState.Ready -> {
                // Passing state lets the row write into the holder this list is drawn from, so
                // whatever it stores there redraws these rows.
                item { with(AutoBookmarkSettingItem(current.value, scope, api, state)) { invoke() } }
                item { with(MatureFilterSettingItem(current.value, scope, api, state)) { invoke() } }
                item { with(HighQualityImagesSettingItem(current.value, scope, api, state)) { invoke() } }
            }
        }
        // Logout does not depend on the settings load, so it stays reachable even when the
        // settings request fails.
        item { with(LogoutSettingItem(scope, api, sessionStore, nav)) { invoke() } }
    }
}
