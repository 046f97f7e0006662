/*
 * Builds the library's filter rows from a fixed section list, a fixed type list and the caller's
 * statuses. Each row is paired with its current value and change callback. Each row is a
 * horizontal lazy list whose item content gets the options, the active value and that row's
 * callback. A second overload takes a composer and runs the same panel through it.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Rows of the library's options: section, type and status; the chosen one of each is highlighted. */
@Composable
internal fun LibraryFilterPanel(
    section: String,
    type: String,
    status: String,
    statuses: List<String>,
    onSectionChange: (String) -> Unit,
    onTypeChange: (String) -> Unit,
    onStatusChange: (String) -> Unit,
) {
    // The first option of the section and type rows, "favorites" and "All", match the values the
    // library screen starts with.
    val rows = listOf(
        Triple(listOf("favorites", "history"), section, onSectionChange),
        Triple(listOf("All", "Manga", "Manhwa", "Manhua", "TV"), type, onTypeChange),
        Triple(statuses, status, onStatusChange),
    )
    Column(modifier = Modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        rows.forEach { (options, active, onSelect) ->
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each option is its own key, so the options within a row must be distinct.
                items(
                    count = options.size,
                    key = filterItemsKey({ it }, options),
                    contentType = filterItemsContentType(items = options),
                    itemContent = FilterItemsContent(options, onSelect, active),
                )
            }
        }
    }
}

/** The form in which compiled list items call [LibraryFilterPanel]. */
@JvmName("LibraryFilterPanelCompiled")
internal fun LibraryFilterPanel(
    section: String,
    type: String,
    status: String,
    statuses: List<String>,
    onSectionChange: (String) -> Unit,
    onTypeChange: (String) -> Unit,
    onStatusChange: (String) -> Unit,
    composer: Composer,
    changed: Int,
) {
    // Wraps the call in a composable lambda, which is then run with the given composer.
    val content: @Composable () -> Unit = {
        LibraryFilterPanel(section, type, status, statuses, onSectionChange, onTypeChange, onStatusChange)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}
