/*
 * Draws a saved library entry as a catalogue card. It turns the entry into a CatalogItem whose
 * label joins a kind word and the type, and adds a line naming the last opened chapter when one is
 * stored.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import id.draveria.app.data.CatalogItem
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.LibraryItem
import id.draveria.app.ui.theme.draveriaPrimary

/** A library entry: its catalogue card with the kind, and the chapter or episode last opened. */
@Composable
internal fun LibraryCard(api: DraveriaApiClient, item: LibraryItem, onClick: () -> Unit) {
    Column {
        val kind = if (item.isAnimeLibraryItem()) "Anime" else "Komik"
        // The fifth argument becomes e.g. "Anime · TV" for kind anime with type TV, or just
        // "Komik" when the type is blank.
        CatalogCard(api, CatalogItem(item.comicSlug, item.title, item.cover, item.kind, joinNonBlank(listOf(kind, item.type)), item.status), onClick)
        // Left out when no chapter title is stored; the line is indented 92dp from the start.
        if (item.lastChapterTitle.isNotBlank()) {
            Text(
                "Terakhir: ${item.lastChapterTitle}",
                modifier = Modifier.padding(start = 92.dp),
                style = MaterialTheme.typography.bodySmall,
                color = draveriaPrimary,
            )
        }
    }
}
