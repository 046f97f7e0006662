package id.draveria.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.LibraryItem
import id.draveria.app.ui.theme.draveriaPrimary

/** A library entry: cover, title, kind, type and status, and the chapter or episode last opened. */
@Composable
internal fun LibraryCard(api: DraveriaApiClient, item: LibraryItem, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = rememberDraveriaImageModel(api, item.cover),
            contentDescription = item.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.width(64.dp).aspectRatio(0.7f).clip(RoundedCornerShape(8.dp)),
        )
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(item.title, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(
                joinNonBlank(listOf(if (item.isAnimeLibraryItem()) "Anime" else "Komik", item.type, item.status)),
                style = MaterialTheme.typography.bodySmall,
            )
            if (item.lastChapterTitle.isNotBlank()) {
                Text("Terakhir: ${item.lastChapterTitle}", style = MaterialTheme.typography.bodySmall, color = draveriaPrimary)
            }
        }
    }
}
