/*
 * Renders the comment block for one series inside a lazy list item, using the shared API client
 * and the slug from the series detail.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.SeriesDetail

internal class CommentsItem(private val api: DraveriaApiClient, private val detail: SeriesDetail) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
            // Comments are looked up by the series slug.
            CommentBlock(api = api, slug = detail.slug)
    }
}
