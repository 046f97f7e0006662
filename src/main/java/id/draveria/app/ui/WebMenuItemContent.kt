/*
 * Draws one web menu entry inside a lazy list as a rounded, single-line clickable label, looking
 * the entry up by position in the held list and handing clicks to a WebMenuItemAction built from
 * the held Context and that entry.
 */
package id.draveria.app.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import id.draveria.app.ui.theme.draveriaPrimary
import id.draveria.app.ui.theme.draveriaSurfaceHigh

internal class WebMenuItemContent(
    private val items: List<WebMenuItem>,
    private val context: Context
) {
    /** Draws the web menu entry at [index] as a clickable pill-shaped label. */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or this lookup throws.
        val item = items[index]
        // Clipping comes before the background so the fill takes the pill shape, and clickable
        // comes before padding so the padded area also takes touches; long labels end in an
        // ellipsis.
        Text(
            text = item.label, modifier = Modifier
                .clip(RoundedCornerShape(999.dp))
                .background(draveriaSurfaceHigh)
                .clickable(
                    onClick = remember(context, item) {
                        // Kept across recompositions and rebuilt only when the context or item
                        // changes.
                        WebMenuItemAction(context, item)
                    }
                )
                .padding(horizontal = 14.dp, vertical = 10.dp), color = draveriaPrimary,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall,
            softWrap = true,
            maxLines = 1
        )
    }
}
