/*
 * Wraps a series detail screen's data as a LazyListScope lambda and forwards it unchanged to
 * seriesDetailLazyContent each time the list builds its items. The MutableState fields are shared
 * with the caller, so writes made through the list update the caller's favourite, love, expanded
 * and sort state.
 */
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

internal class SeriesDetailLazyContentLambda(
    private val episodes: List<SeriesEpisode>,
    private val genres: List<Genre>,
    private val api: DraveriaApiClient,
    private val detail: SeriesDetail,
    private val scope: CoroutineScope,
    private val context: Context,
    private val favorite: MutableState<FavoriteUi>,
    private val love: MutableState<LoveUi>,
    private val navController: NavHostController,
    private val expanded: MutableState<Boolean>,
    private val sort: MutableState<DetailSortOrder>,
) : (LazyListScope) -> Unit {
    /**
     * The parameter named scope hides the CoroutineScope field, so the field is passed as
     * this.scope and the list scope goes in as scopeReceiver.
     */
    override fun invoke(scope: LazyListScope) {
        seriesDetailLazyContent(
            episodes = episodes,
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
