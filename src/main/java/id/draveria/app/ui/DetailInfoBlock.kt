package id.draveria.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import id.draveria.app.data.Genre
import id.draveria.app.ui.theme.draveriaPrimary

/** The genres as chips and the info lines (label and value) under one title. */
@Composable
internal fun DetailInfoBlock(title: String, genres: List<Genre>, info: Map<String, String>) {
    val names = genres.map { it.name }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(
                count = names.size,
                key = DetailInfoItemsKey({ it as String }, names),
                contentType = DetailInfoItemsContentType(DetailInfoItemsDefaultContentType, names),
            ) { DetailInfoItemContent(names).invoke(this, it) }
        }
        info.forEach { (label, value) ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(label, color = draveriaPrimary, style = MaterialTheme.typography.bodyMedium)
                Text(value, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
