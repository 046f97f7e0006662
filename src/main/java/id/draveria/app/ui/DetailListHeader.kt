package id.draveria.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/** The heading of a chapter or episode list with its count, and the button showing and flipping its order. */
@Composable
internal fun DetailListHeader(title: String, count: Int, noun: String, sortOrder: DetailSortOrder, onToggleSort: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text("$count $noun", style = MaterialTheme.typography.bodySmall)
        }
        TextButton(onClick = onToggleSort) { Text(if (sortOrder == DetailSortOrder.Newest) "Terbaru" else "Terlama") }
    }
}
