/*
 * Builds the index-based content for a lazy list of filter choices, drawing each as a button that
 * reports its own value through onSelect.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import id.draveria.app.ui.theme.draveriaPrimary
import id.draveria.app.ui.theme.draveriaSurfaceHigh

internal fun FilterItemsContent(items: List<String>, onSelect: (String) -> Unit, active: String): @Composable LazyItemScope.(index: Int) -> Unit {
    return { index: Int ->
        val value = items[index]
        // Keyed on onSelect and value, so each button keeps a stable click lambda until either
        // changes.
        val onClick = remember(onSelect, value) { { onSelect(value) } }
        // The button whose value equals active gets the primary container with onPrimary text, and
        // all others get the high surface color with primary text; if items holds the active value
        // twice, both copies are highlighted.
        Button(
            onClick = onClick,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (value == active) draveriaPrimary else draveriaSurfaceHigh,
                contentColor = if (value == active) MaterialTheme.colorScheme.onPrimary else draveriaPrimary
            )
        ) {
            Text(value)
        }
    }
}
