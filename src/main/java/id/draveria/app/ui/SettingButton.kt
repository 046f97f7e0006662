package id.draveria.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import id.draveria.app.ui.theme.draveriaPrimary
import id.draveria.app.ui.theme.draveriaText

/** A setting's row: its label and whether it is on; a tap calls onClick. */
@Composable
internal fun SettingButton(label: String, value: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth(), colors = draveriaSurfaceButtonColors()) {
        Text(label, modifier = Modifier.weight(1f))
        Text(if (value) "Aktif" else "Nonaktif", color = if (value) draveriaPrimary else draveriaText)
    }
}
