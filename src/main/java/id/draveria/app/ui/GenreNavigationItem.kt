package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import java.net.URLEncoder

// Home list item with the genre chips; selecting a genre opens explore filtered by it.
internal class GenreNavigationItem(
    private val genres: List<String>,
    private val nav: NavHostController,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The genre is URL-encoded so spaces, '&' or '=' cannot break the route query; "Slice of
        // Life" becomes Slice%20of%20Life, as navigation decodes no '+'.
        GenreChips(
            genres = genres,
            onSelect = { g: String -> nav.navigate("explore?genre=${URLEncoder.encode(g, "UTF-8").replace("+", "%20")}") },
        )
    }
}
