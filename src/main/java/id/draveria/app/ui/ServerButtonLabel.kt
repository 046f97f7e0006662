/*
 * Draws a one-line server label that fills the row's free width, followed by a down-arrow icon.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun RowScope.ServerButtonLabel(activeLabel: String) {
    // Weight 1f gives the text the leftover space, so the arrow stays visible and a long label
    // ends in an ellipsis.
    Text(
        activeLabel,
        modifier = Modifier.weight(1f),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
    Icon(Icons.Rounded.KeyboardArrowDown, contentDescription = null)
}
