/*
 * Full-width button that starts reading from the first chapter of the already sorted list.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import id.draveria.app.data.Chapter

internal class ComicReadButtonItem(
    private val sortedChapters: List<Chapter>,
    private val nav: NavHostController
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Button(
            onClick = {
                sortedChapters.firstOrNull()?.let { chapter ->
                    nav.navigate("baca/${chapter.slug}")
                }
            },
            modifier = Modifier.fillMaxWidth(),
            colors = draveriaPrimaryButtonColors()
        ) {
            Text(text = "Baca Sekarang")
        }
    }
}
