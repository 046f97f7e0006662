/*
 * Builds the series header from the detail's cover and title with a fixed type label. It plugs in
 * the action row, so the favorite and love states come from the caller and are shared with it.
 */
package id.draveria.app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.SeriesDetail
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun SeriesDetailHeaderItem(
    api: DraveriaApiClient,
    detail: SeriesDetail,
    scope: CoroutineScope,
    context: Context,
    favoriteState: MutableState<FavoriteUi>,
    loveState: MutableState<LoveUi>,
) {
    // The scope, api and both states are forwarded unchanged to the action row.
    DetailHeader(
        api = api,
        imageUrl = detail.cover,
        title = detail.title,
        typeLabel = "Anime",
        actions = {
            SeriesDetailHeaderActions(
                scope,
                api,
                detail,
                context,
                favoriteState,
                loveState
            )
        }
    )
}
