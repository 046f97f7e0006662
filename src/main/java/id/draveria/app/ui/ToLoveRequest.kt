package id.draveria.app.ui

import id.draveria.app.data.ComicDetail
import id.draveria.app.data.LoveRequest
import id.draveria.app.data.SeriesDetail

/** The request that toggles the love of this comic. */
internal fun ComicDetail.toLoveRequest() = LoveRequest(slug, "comic")

/** The request that toggles the love of this series. */
internal fun SeriesDetail.toLoveRequest() = LoveRequest(slug, "anime")
