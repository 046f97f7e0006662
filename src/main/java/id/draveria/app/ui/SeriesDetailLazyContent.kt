package id.draveria.app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.Genre
import id.draveria.app.data.SeriesDetail
import id.draveria.app.data.SeriesEpisode
import kotlinx.coroutines.CoroutineScope

/**
 * Fills the series detail list: header with actions, watch button, synopsis, info, the episode list
 * (the sorted episodes, its first part until expanded) with its view-all toggle, and the
 * comments. The genres reach the info block through detail.
 */
internal fun seriesDetailLazyContent(
    episodes: List<SeriesEpisode>,
    @Suppress("UNUSED_PARAMETER") genres: List<Genre>,
    api: DraveriaApiClient,
    detail: SeriesDetail,
    scope: CoroutineScope,
    context: Context,
    favorite: MutableState<FavoriteUi>,
    love: MutableState<LoveUi>,
    navController: NavHostController,
    expanded: MutableState<Boolean>,
    sort: MutableState<DetailSortOrder>,
    scopeReceiver: LazyListScope,
) = with(scopeReceiver) {
    val shown = if (expanded.value) episodes else episodes.take(DETAIL_LIST_PREVIEW)
    item { SeriesDetailHeaderItem(api, detail, scope, context, favorite, love) }
    item { SeriesDetailWatchButtonItem(detail, navController)(this) }
    item { SeriesDetailSynopsisItem(detail) }
    item { SeriesDetailInfoItem(detail) }
    item { EpisodeListHeaderItem(episodes, sort)(this) }
    @Suppress("UNCHECKED_CAST")
    items(
        count = shown.size,
        key = EpisodeKeyAt({ (it as SeriesEpisode).slug }, shown) as (Int) -> Any,
        contentType = EpisodeContentTypeAt(NullItemContentType, shown),
    ) { EpisodeItem(shown, navController)(this, it) }
    if (episodes.size > DETAIL_LIST_PREVIEW) item { ViewAllEpisodesToggleItem(episodes, expanded)(this) }
    item { CommentsItem(api, detail)(this) }
}
