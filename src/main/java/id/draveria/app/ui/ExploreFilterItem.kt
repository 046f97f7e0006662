/*
 * Connects the three filter selection states and the genre list to ExploreFilterPanel. It reads
 * the current genre, status and type values and the genre options, and gives the panel callbacks
 * that write each choice straight back into its state, so the panel holds no selection of its own.
 */
package id.draveria.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

@Composable internal fun ExploreFilterItem(
    genres: MutableState<List<String>>,
    statusOptions: List<String>,
    typeOptions: List<String>,
    genreState: MutableState<String>,
    statusState: MutableState<String>,
    typeState: MutableState<String>
) {
    val genre by genreState
    // Reading genres.value here makes this item recompose whenever the genre list is replaced.
    val genreOptions = genres.value
    val status by statusState
    val type by typeState

    // remember keeps each callback across recompositions; the genre callback is rebuilt only if a
    // different genreState object is passed.
    val onGenreChange  = remember(genreState)  { { sel: String -> genreState.value = sel } }
    val onStatusChange = remember { { sel: String -> statusState.value = sel } }
    val onTypeChange   = remember { { sel: String -> typeState.value = sel } }

    ExploreFilterPanel(
        genre = genre,
        genreOptions = genreOptions,
        status = status,
        statusOptions = statusOptions,
        type = type,
        typeOptions = typeOptions,
        onGenreChange = onGenreChange,
        onStatusChange = onStatusChange,
        onTypeChange = onTypeChange
    )
}
