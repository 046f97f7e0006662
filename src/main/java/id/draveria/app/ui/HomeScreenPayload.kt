package id.draveria.app.ui

import id.draveria.app.data.HomePayload
import id.draveria.app.data.PopularItem

/** Everything the home screen loads at once. */
internal data class HomeScreenPayload(
    val home: HomePayload,
    val popularItems: List<PopularItem>,
    val genres: List<String>,
)
