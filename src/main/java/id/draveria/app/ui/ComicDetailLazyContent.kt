package id.draveria.app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import id.draveria.app.data.Chapter
import id.draveria.app.data.ComicDetail
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.Genre
import kotlinx.coroutines.CoroutineScope

/**
 * Fills the comic detail list: header with actions, read button, synopsis, info, the chapter list
 * (sorted chapters, its first part until expanded) with its view-all toggle, and the comments.
 * The genres reach the info block through detail.
 */
internal fun comicDetailLazyContent(
    chapters: List<Chapter>,
    @Suppress("UNUSED_PARAMETER") genres: List<Genre>,
    api: DraveriaApiClient,
    detail: ComicDetail,
    scope: CoroutineScope,
    context: Context,
    favorite: MutableState<FavoriteUi>,
    love: MutableState<LoveUi>,
    navController: NavHostController,
    expanded: MutableState<Boolean>,
    sort: MutableState<DetailSortOrder>,
    scopeReceiver: LazyListScope,
) = with(scopeReceiver) {
    val shown = if (expanded.value) chapters else chapters.take(DETAIL_LIST_PREVIEW)
    item { ComicDetailItem(api, detail, scope, context, favorite, love)(this) }
    item { with(ComicReadButtonItem(chapters, navController)) { invoke() } }
    item { with(ComicSynopsisItem(detail)) { invoke() } }
    item { with(ComicInfoBlockItem(detail)) { invoke() } }
    item { with(ChapterListHeaderItem(chapters, sort)) { invoke() } }
    @Suppress("UNCHECKED_CAST")
    items(
        count = shown.size,
        key = ItemKeyLookup({ it.slug }, shown) as (Int) -> Any,
        contentType = ItemContentTypeLookup(NullItemContentType, shown),
    ) { with(ChapterListItem(shown, navController)) { invoke(it) } }
    if (chapters.size > DETAIL_LIST_PREVIEW) item { with(ViewAllChaptersItem(chapters, expanded)) { invoke() } }
    item { with(CommentSectionItem(api, detail)) { invoke() } }
}
