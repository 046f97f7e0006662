package id.draveria.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient

/** A series' page: header with favourite, love and share, watch button, synopsis, info, episodes and comments. */
@Composable
internal fun SeriesDetailScreen(api: DraveriaApiClient, nav: NavHostController, slug: String) =
    DetailScreen(api, slug, { api.series(slug) }) { detail, favorite, love, sort, showAll, scope, context ->
        val episodes = sortDetailItems(detail.episodes, sort.value) { it.number }
        SeriesDetailLazyContentLambda(episodes, detail.genres, api, detail, scope, context, favorite, love, nav, showAll, sort)
    }
