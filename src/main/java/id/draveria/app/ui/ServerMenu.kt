/*
 * Emits one dropdown entry per server inside a menu the caller opens, each labelled from its type
 * and host. The active entry is found by comparing its URL with the shared state. A pick writes
 * that state and clears the caller's open flag, which closes the menu.
 */
package id.draveria.app.ui

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import id.draveria.app.data.EpisodeServer
import id.draveria.app.ui.theme.draveriaPrimary
import id.draveria.app.ui.theme.draveriaText

/** The server picker's entries, the active one in the accent; picking one makes it active and closes the menu. */
@Composable
internal fun ServerMenu(servers: List<EpisodeServer>, activeServerUrl: MutableState<String>, serverMenuOpen: MutableState<Boolean>) {
    // An empty list gives an empty menu. Since matching is by URL, any servers sharing the active
    // URL are all coloured as active.
    servers.forEach { server ->
        DropdownMenuItem(
            text = {
                Text(
                    joinNonBlank(listOf(server.type, server.host)),
                    color = if (server.url == activeServerUrl.value) draveriaPrimary else draveriaText,
                )
            },
            onClick = {
                activeServerUrl.value = server.url
                serverMenuOpen.value = false
            },
        )
    }
}
