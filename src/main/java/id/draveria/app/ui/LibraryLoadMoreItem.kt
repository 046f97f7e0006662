/*
 * A load-more button that asks for more items by setting the shared loadingMore flag. The button
 * keeps its loading label until other code clears that flag.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

internal class LibraryLoadMoreItem(
    private val loadingMore: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {
        Button(
            onClick = { if (!loadingMore.value) loadingMore.value = true },
            modifier = Modifier.fillMaxWidth(),
            colors = draveriaSurfaceButtonColors(),
        ) {
            // The label follows the same flag, so it updates as soon as the state changes.
            Text(if (loadingMore.value) "Memuat..." else "Muat lagi")
        }
    }
}
