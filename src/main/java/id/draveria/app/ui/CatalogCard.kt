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
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import id.draveria.app.data.CatalogItem
import id.draveria.app.data.DraveriaApiClient

/** One catalogue title: its cover beside the title, type and status; a tap calls onClick. */
@Composable
internal fun CatalogCard(api: DraveriaApiClient, item: CatalogItem, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 6.dp),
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
            Text(joinNonBlank(listOf(item.type, item.status)), style = MaterialTheme.typography.bodySmall, maxLines = 1)
        }
    }
}

/** The form in which compiled list items call [CatalogCard]. */
@JvmName("CatalogCardCompiled")
internal fun CatalogCard(api: DraveriaApiClient, item: CatalogItem, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
    val content: @Composable () -> Unit = { CatalogCard(api, item, onClick, modifier ?: Modifier) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}
