/*
 * Draws the load-more button of the explore grid, which reports a click by raising the shared
 * loadingMore flag and labels itself from that same flag.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/** Load-more button item in the explore grid. */
internal class ExploreLoadMoreItem(
    private val loadingMore: MutableState<Boolean>,
) {
    @Composable
    fun LazyGridItemScope.invoke() {
        Button(
            onClick = {
                if (!loadingMore.value) {
                    loadingMore.value = true
                }
            },
            modifier = Modifier.fillMaxWidth(),
            colors = draveriaSurfaceButtonColors(),
        ) {
            Text(if (loadingMore.value) "Memuat..." else "Muat lagi")
        }
    }
}
