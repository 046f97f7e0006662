package id.draveria.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Button content of a genre chip: the genre name on a single line.
internal class GenreChipLabel(private val genre: String) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // maxLines = 1 stops long genre names from making the chip taller.
        Text(
            genre,
            maxLines = 1,
        )
    }
}
