package id.draveria.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import id.draveria.app.data.ComicCard
import id.draveria.app.data.DraveriaApiClient

/** A card's cover, title and newest chapter or episode; a tap calls onClick. */
@Composable
internal fun ComicPoster(api: DraveriaApiClient, card: ComicCard, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.width(124.dp).clickable(onClick = onClick)) {
        AsyncImage(
            model = rememberDraveriaImageModel(api, card.cover),
            contentDescription = card.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(0.7f).clip(RoundedCornerShape(12.dp)),
        )
        Text(card.title, maxLines = 2, overflow = TextOverflow.Ellipsis)
        if (card.latestLabel.isNotBlank()) {
            Text(card.latestLabel, style = MaterialTheme.typography.bodySmall, maxLines = 1)
        }
    }
}

/** The form in which compiled list items call [ComicPoster]. */
@JvmName("ComicPosterCompiled")
internal fun ComicPoster(api: DraveriaApiClient, card: ComicCard, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
    val content: @Composable () -> Unit = { ComicPoster(api, card, onClick, modifier ?: Modifier) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}
