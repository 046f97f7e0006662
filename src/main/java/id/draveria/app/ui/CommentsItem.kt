package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.SeriesDetail

private class CommentsItem(private val api: DraveriaApiClient, private val detail: SeriesDetail) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
            // Comments are looked up by the series slug, passed as rawId.
            CommentBlock(api = api, rawId = detail.slug)
    }
}
