package id.draveria.app.ui

import id.draveria.app.data.ComicDetail
import id.draveria.app.data.LibraryRequest
import id.draveria.app.data.SeriesDetail

/** The request that toggles this comic in the favourites. */
internal fun ComicDetail.toLibraryRequest() = LibraryRequest(slug, title, cover, "comic")

/** The request that toggles this series in the favourites. */
internal fun SeriesDetail.toLibraryRequest() = LibraryRequest(slug, title, cover, "anime")
