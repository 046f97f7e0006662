/*
 * Picks a layout from the session's signed-in flag. When signed out, two buttons navigate to login
 * and register. When signed in, the user's name and email are fetched and shown with loading and
 * retry states, followed by a settings button and a row of links to site pages that each receive
 * the context.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.SessionStore

/** Signed out: login and register. Signed in: the user, the way to settings and the site's pages. */
@Composable
internal fun ProfileScreen(api: DraveriaApiClient, nav: NavHostController, sessionStore: SessionStore) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Akun", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        if (!sessionStore.isSignedIn) {
            Text("Masuk atau daftar untuk menyimpan favorit dan riwayat bacaanmu.")
            Button(onClick = { nav.navigate("login") }, modifier = Modifier.fillMaxWidth(), colors = draveriaPrimaryButtonColors()) {
                Text("Masuk")
            }
            Button(onClick = { nav.navigate("register") }, modifier = Modifier.fillMaxWidth(), colors = draveriaSurfaceButtonColors()) {
                Text("Daftar")
            }
        } else {
            // Created only in the signed-in branch, so the profile is fetched when that branch
            // first appears, and its state is dropped when the branch leaves.
            val state = rememberUiState { api.me() }
            when (val current = state.value) {
                // The spinner sits inline in the column, and the settings button below shows in
                // every fetch state.
                UiState.Loading -> CircularProgressIndicator()
                is UiState.Error -> ErrorSurface(current.message, onRetry = { state.value = UiState.Loading })
                is UiState.Ready -> {
                    Text(current.value.name, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                    Text(current.value.email, style = MaterialTheme.typography.bodyMedium)
                }
            }
            Button(onClick = { nav.navigate("settings") }, modifier = Modifier.fillMaxWidth(), colors = draveriaSurfaceButtonColors()) {
                Text("Pengaturan")
            }
            val context = LocalContext.current
            // Remembered, so the same three entries are reused on recomposition. Each path is a
            // page relative to the site.
            val webMenu = remember {
                listOf(WebMenuItem("Tentang", "tentang"), WebMenuItem("Kebijakan Privasi", "kebijakan-privasi"), WebMenuItem("Kontak", "kontak"))
            }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Keyed by path, so each entry's path must be distinct.
                items(
                    count = webMenu.size,
                    key = WebMenuItemKeyLambda({ it.path }, webMenu),
                    contentType = WebMenuItemContentTypeLambda(WebMenuItemDefaultContentType, webMenu),
                ) { WebMenuItemContent(webMenu, context)(this, it) }
            }
        }
    }
}
