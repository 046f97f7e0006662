/*
 * Labels the update button, swapping its text while the updating flag is true.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.UpdatePromptButtonLabel(updating: Boolean) {
    Text(if (updating) "Membuka..." else "Download")
}
