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
import id.draveria.app.data.Chapter
import id.draveria.app.ui.theme.draveriaSurface

/** One chapter of the list, with its date; a tap runs action. */
@Composable
internal fun ChapterRow(chapter: Chapter, action: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(draveriaSurface)
            .clickable(onClick = action).padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(chapter.title.ifBlank { "Chapter ${chapter.number}" }, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
        Text(chapter.date, style = MaterialTheme.typography.bodySmall)
    }
}
