package id.draveria.app.ui

/** What the love button shows: whether the user loves the title, and how many do. */
internal data class LoveUi(val loved: Boolean, val count: Int)
