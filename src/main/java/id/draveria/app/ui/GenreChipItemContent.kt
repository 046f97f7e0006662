/*
 * Renders the chip at one list index as a pill button; clicking it hands that index's genre to the
 * handler given at construction.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

// Content of one item in the genre chip row: a pill-shaped button per genre.
internal class GenreChipItemContent(
    private val items: List<String>,
    private val onSelect: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index lies outside items, so callers must pass indices from a list of the same
        // size.
        val genre: String = items[index]
        // Keying remember on onSelect and genre reuses one handler until either changes.
        Button(
            onClick = remember(onSelect, genre) { GenreChipOnClick(onSelect, genre) },
            colors = draveriaSurfaceButtonColors(),
            shape = RoundedCornerShape(999.dp),
            content = { GenreChipLabel(genre)(this) },
        )
    }
}
