/*
 * Shows the synopsis block for the held comic detail, taken from its description.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import id.draveria.app.data.ComicDetail

internal class ComicSynopsisItem(
    private val detail: ComicDetail
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // An empty or whitespace-only description is replaced by a fixed "not yet available"
        // message.
        DetailSynopsisBlock(
            detail.description
                .ifBlank { "Sinopsis belum tersedia untuk komik ini." }
        )
    }
}
