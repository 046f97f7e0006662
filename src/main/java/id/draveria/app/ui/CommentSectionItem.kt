/*
 * Places the comment block for the shown comic, handing it the API client and identifying the
 * comic by the detail's slug.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import id.draveria.app.data.ComicDetail
import id.draveria.app.data.DraveriaApiClient

internal class CommentSectionItem(
    private val api: DraveriaApiClient,
    private val detail: ComicDetail
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        CommentBlock(api = api, slug = detail.slug)
    }
}
