/*
 * Shows the comic's genres and info entries in a block titled "Info Komik", taken from the held
 * detail.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import id.draveria.app.data.ComicDetail

internal class ComicInfoBlockItem(
    private val detail: ComicDetail
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        DetailInfoBlock(title = "Info Komik", genres = detail.genres, info = detail.info)
    }
}
