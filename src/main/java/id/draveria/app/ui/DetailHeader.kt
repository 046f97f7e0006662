package id.draveria.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.ui.theme.draveriaPrimary

/** The cover beside the title and type, with the actions below. */
@Composable
internal fun DetailHeader(
    api: DraveriaApiClient,
    imageUrl: String,
    title: String,
    typeLabel: String,
    actions: @Composable () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            AsyncImage(
                model = rememberDraveriaImageModel(api, imageUrl),
                contentDescription = title,
                contentScale = ContentScale.Crop,
                modifier = Modifier.width(120.dp).aspectRatio(0.7f).clip(RoundedCornerShape(12.dp)),
            )
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                if (typeLabel.isNotBlank()) Text(typeLabel, color = draveriaPrimary)
            }
        }
        actions()
    }
}
