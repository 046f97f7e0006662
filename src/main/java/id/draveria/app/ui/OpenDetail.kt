package id.draveria.app.ui

import androidx.navigation.NavHostController
import id.draveria.app.data.ComicCard

/** Opens a card's detail page: series for anime, komik otherwise. */
internal fun openDetail(nav: NavHostController, card: ComicCard) {
    nav.navigate(if (card.kind == "anime") "series/${card.slug}" else "komik/${card.slug}")
}
