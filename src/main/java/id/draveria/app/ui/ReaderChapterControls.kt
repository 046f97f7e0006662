/*
 * Lays out the reader's bottom controls: a page counter when there are pages, then a row of three
 * equal buttons. Previous and next are enabled by the caller's flags, the comic button is always
 * enabled, and each button just calls its callback. invokeReaderChapterControls wraps the same
 * call in a composable lambda and runs it with the given composer.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The reader's bar: the page on screen, then previous chapter, back to the comic and next chapter (disabled where there is none). */
@Composable
internal fun ReaderChapterControls(
    hasPrevious: Boolean,
    pageCount: Int,
    hasNext: Boolean,
    page: Int,
    onPrevious: () -> Unit,
    onComic: () -> Unit,
    onNext: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // page is zero-based, so page 0 of 12 reads "Halaman 1 dari 12". With no pages the line is
        // left out rather than showing "dari 0".
        if (pageCount > 0) Text("Halaman ${page + 1} dari $pageCount", style = MaterialTheme.typography.bodySmall)
        // Each button has weight 1, so the three share the width equally whatever their labels;
        // maxLines 1 keeps each label on a single line.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            val padding = PaddingValues(horizontal = 8.dp)
            // Disabled when hasPrevious is false, so onPrevious can't fire without a previous
            // chapter.
            Button(onClick = onPrevious, modifier = Modifier.weight(1f), enabled = hasPrevious, colors = draveriaSurfaceButtonColors(), contentPadding = padding) {
                Text("Sebelumnya", maxLines = 1, style = MaterialTheme.typography.labelMedium)
            }
            Button(onClick = onComic, modifier = Modifier.weight(1f), colors = draveriaSurfaceButtonColors(), contentPadding = padding) {
                Text("Komik", maxLines = 1, style = MaterialTheme.typography.labelMedium)
            }
            // Only next uses the primary colours, which sets it apart from the other two.
            Button(onClick = onNext, modifier = Modifier.weight(1f), enabled = hasNext, colors = draveriaPrimaryButtonColors(), contentPadding = padding) {
                Text("Berikutnya", maxLines = 1, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}

/** The form in which ReaderChapterControlsLambda calls [ReaderChapterControls]. */
internal fun invokeReaderChapterControls(
    hasPrevious: Boolean,
    pageCount: Int,
    hasNext: Boolean,
    page: Int,
    onPrevious: () -> Unit,
    onComic: () -> Unit,
    onNext: () -> Unit,
    changed: Int,
    composer: Composer,
    force: Int,
) {
    // The lambda captures every argument and is then invoked with the given composer.
    val content: @Composable () -> Unit = { ReaderChapterControls(hasPrevious, pageCount, hasNext, page, onPrevious, onComic, onNext) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}
