package id.draveria.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import id.draveria.app.ui.theme.draveriaPrimary
import id.draveria.app.ui.theme.draveriaText

/** Label of one option in the explore filter dropdown; the selected option is highlighted. */
internal class ExploreFilterOption(
    private val optionLabel: (String) -> String,
    private val option: String,
    private val value: String,
) {
    @Composable
    fun invoke() {
        // Highlighted only when option equals the current value exactly; long labels stay on one
        // line and end in an ellipsis.
        Text(
            optionLabel(option),
            color = if (option == value) draveriaPrimary else draveriaText,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
