/*
 * Draws the server selector: a header with the server count, a full-width button naming the active
 * server, and a dropdown that ServerMenu fills. The current server URL and the menu's open flag
 * live in two MutableState values owned by the caller. The button sets the flag, dismissal clears
 * it, and ServerMenu receives both states so it can change them.
 */
package id.draveria.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import id.draveria.app.data.EpisodeServer
import id.draveria.app.ui.theme.draveriaPrimary
import id.draveria.app.ui.theme.draveriaSurfaceHigh

@Composable
internal fun ServerPickerItem(
    servers: List<EpisodeServer>,
    activeServerUrl: MutableState<String>,
    serverMenuOpen: MutableState<Boolean>,
) {
    // Matches by URL, so active is null when no server has the current URL, for example before any
    // pick.
    val active = servers.firstOrNull { it.url == activeServerUrl.value }
    // The label is the server's type and host joined by joinNonBlank. A null match or a blank join
    // falls back to the placeholder label.
    val activeLabel = active?.let { joinNonBlank(listOf(it.type, it.host)) }.takeIf { !it.isNullOrBlank() } ?: "Pilih server"
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            Text("Server", fontWeight = FontWeight.Bold, color = draveriaPrimary)
            Text("${servers.size} pilihan", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        Box(modifier = Modifier.fillMaxWidth()) {
            Button(
                onClick = { serverMenuOpen.value = true },
                modifier = Modifier.fillMaxWidth(),
                colors = draveriaSurfaceButtonColors(),
            ) {
                ServerButtonLabel(activeLabel)
            }
            DropdownMenu(
                expanded = serverMenuOpen.value,
                onDismissRequest = { serverMenuOpen.value = false },
                modifier = Modifier
                    .fillMaxWidth(0.92f)
                    .background(draveriaSurfaceHigh),
            ) {
                ServerMenu(
                    servers = servers,
                    activeServerUrl = activeServerUrl,
                    serverMenuOpen = serverMenuOpen,
                )
            }
        }
    }
}
