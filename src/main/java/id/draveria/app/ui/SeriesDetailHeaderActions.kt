/*
 * Renders the favorite, love and share row for a series header. The row reads both shared states
 * for display and passes the same state objects to the actions that update them.
 */
package id.draveria.app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.SeriesDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun SeriesDetailHeaderActions(
    scope: CoroutineScope,
    api: DraveriaApiClient,
    detail: SeriesDetail,
    context: Context,
    favoriteState: MutableState<FavoriteUi>,
    loveState: MutableState<LoveUi>,
) {
    // Reading the values during composition makes Compose redraw the row when an action writes new
    // values.
    val favorite = favoriteState.value
    val love = loveState.value
    // Each tap launches a new action coroutine in the given scope, and the share link is built
    // from the series slug.
    ActionRow(
        favorited = favorite.favorited,
        favoriteCount = favorite.count,
        loved = love.loved,
        loveCount = love.count,
        onFavorite = {
            scope.launch { SaveFavoriteAction(api, detail, favoriteState).invoke() }
        },
        onLove = {
            scope.launch { SaveLoveAction(api, detail, loveState).invoke() }
        },
        onShare = { share(context, "https://anime-portal.example/series/${detail.slug}") },
    )
}
