package id.draveria.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient

/** A comic's page: header with favourite, love and share, read button, synopsis, info, chapters and comments. */
@Composable
internal fun ComicDetailScreen(api: DraveriaApiClient, nav: NavHostController, slug: String) =
    DetailScreen(api, slug, { api.comic(slug) }) { detail, favorite, love, sort, showAll, scope, context ->
        val chapters = sortDetailItems(detail.chapters, sort.value) { it.number }
        ComicDetailLazyContentLambda(chapters, detail.genres, api, detail, scope, context, favorite, love, nav, showAll, sort)
    }
