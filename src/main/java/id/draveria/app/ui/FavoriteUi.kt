package id.draveria.app.ui

/** What the favourite button shows: whether the user keeps the title, and how many do. */
internal data class FavoriteUi(val favorited: Boolean, val count: Int)
