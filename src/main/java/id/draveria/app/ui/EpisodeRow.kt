package id.draveria.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import id.draveria.app.data.SeriesEpisode
import id.draveria.app.ui.theme.draveriaSurface

/** One episode of the list, with its date; a tap calls onClick. */
@Composable
internal fun EpisodeRow(episode: SeriesEpisode, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(draveriaSurface)
            .clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(episode.title.ifBlank { "Episode ${episode.number}" }, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
        Text(episode.date, style = MaterialTheme.typography.bodySmall)
    }
}
