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
 * The comic counterpart of the series detail lambda, built around Chapter, Genre and ComicDetail.
 * Its shared MutableState fields let the list change the caller's favourite, love, expanded and
 * sort state.
 */
internal class ComicDetailLazyContentLambda(
    private val chapters: List<Chapter>,
    private val genres: List<Genre>,
    private val api: DraveriaApiClient,
    private val detail: ComicDetail,
    private val scope: CoroutineScope,
    private val context: Context,
    private val favorite: MutableState<FavoriteUi>,
    private val love: MutableState<LoveUi>,
    private val navController: NavHostController,
    private val expanded: MutableState<Boolean>,
    private val sort: MutableState<DetailSortOrder>,
) : (LazyListScope) -> Unit {
    /**
     * The parameter named scope is the LazyListScope and hides the CoroutineScope property.
     */
    override fun invoke(scope: LazyListScope) {
        // `this.scope` is the coroutine scope. The list scope goes in as scopeReceiver.
        comicDetailLazyContent(
            chapters = chapters,
            genres = genres,
            api = api,
            detail = detail,
            scope = this.scope,
            context = context,
            favorite = favorite,
            love = love,
            navController = navController,
            expanded = expanded,
            sort = sort,
            scopeReceiver = scope,
        )
    }
}
