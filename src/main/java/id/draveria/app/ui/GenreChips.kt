package id.draveria.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** A row of genre chips; a tap reports its genre. */
@Composable
internal fun GenreChips(genres: List<String>, onSelect: (String) -> Unit) {
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        @Suppress("UNCHECKED_CAST")
        items(
            count = genres.size,
            key = GenreChipItemKey({ it }, genres) as (Int) -> Any,
            contentType = GenreChipItemContentType(NullItemContentType, genres),
        ) { GenreChipItemContent(genres, onSelect)(this, it) }
    }
}
