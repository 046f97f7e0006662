/*
 * Renders one entry of a detail info list as a text chip, reading the entry by index from the list
 * given at construction.
 */
package id.draveria.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import id.draveria.app.ui.theme.draveriaSurfaceHigh

/** Shows one detail info entry as a rounded chip. */
internal class DetailInfoItemContent(
    private val items: List<Any?>,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry must be a String; any other value, including null, makes this cast throw.
        Text(
            items[index] as String,
            modifier = Modifier
                .background(draveriaSurfaceHigh, RoundedCornerShape(999.dp))
                .padding(horizontal = 10.dp, vertical = 6.dp),
        )
    }
}
