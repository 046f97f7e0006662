package id.draveria.app.ui

import id.draveria.app.data.LibraryItem

/** True for a series entry, false for a comic. */
internal fun LibraryItem.isAnimeLibraryItem(): Boolean = kind == "anime"
