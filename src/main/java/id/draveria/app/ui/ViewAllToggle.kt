package id.draveria.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** How many chapters or episodes a detail list shows until view-all is toggled. */
internal const val DETAIL_LIST_PREVIEW = 3

/** Shows the whole list (label and total) or folds it back to its first part. */
@Composable
internal fun ViewAllToggle(showAll: Boolean, total: Int, collapsedLabel: String, onToggle: () -> Unit) {
    Button(onClick = onToggle, modifier = Modifier.fillMaxWidth(), colors = draveriaSurfaceButtonColors()) {
        Text(if (showAll) "Tampilkan lebih sedikit" else "$collapsedLabel ($total)")
    }
}
