package id.draveria.app.ui

import androidx.navigation.NavHostController
import id.draveria.app.data.ComicCard

/** Opens a card's newest chapter or episode, or its detail page when it has none. */
internal fun openLatest(nav: NavHostController, card: ComicCard) {
    when {
        card.latestSlug.isBlank() -> openDetail(nav, card)
        card.kind == "anime" -> nav.navigate("nonton/${card.latestSlug}")
        else -> nav.navigate("baca/${card.latestSlug}")
    }
}
