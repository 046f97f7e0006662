package id.draveria.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import id.draveria.app.data.ComicCard
import id.draveria.app.data.DraveriaApiClient

/** A titled horizontal rail of posters. */
@Composable
internal fun ContentRail(title: String, items: List<ComicCard>, api: DraveriaApiClient, onOpen: (ComicCard) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 16.dp))
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            @Suppress("UNCHECKED_CAST")
            items(
                count = items.size,
                key = ContentRailKey({ it.slug }, items) as (Int) -> Any,
                contentType = ContentRailContentType(ContentRailDefaultContentType, items),
            ) { ContentRailItemContent(items, api, onOpen)(this, it, currentComposer, 0) }
        }
    }
}

/** The form in which compiled list items call [ContentRail]. */
@JvmName("ContentRailCompiled")
internal fun ContentRail(
    title: String,
    items: List<ComicCard>,
    api: DraveriaApiClient,
    onOpen: (ComicCard) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val content: @Composable () -> Unit = { ContentRail(title, items, api, onOpen, modifier ?: Modifier) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}
