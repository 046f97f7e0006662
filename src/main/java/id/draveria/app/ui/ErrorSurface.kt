package id.draveria.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A failed load: its message and a retry button. */
@Composable
internal fun ErrorSurface(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(message)
        Button(onClick = onRetry, colors = draveriaPrimaryButtonColors()) { Text("Coba lagi") }
    }
}

/** The form in which compiled list items call [ErrorSurface]. */
@JvmName("ErrorSurfaceCompiled")
internal fun ErrorSurface(message: String, onRetry: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
    val content: @Composable () -> Unit = { ErrorSurface(message, onRetry, modifier ?: Modifier) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}
