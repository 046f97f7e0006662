/*
 * Wraps the content in a MaterialTheme whose dark colour scheme takes its roles from the palette
 * in Color.kt. Roles not set here keep darkColorScheme's defaults.
 */
package id.draveria.app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's Material theme, always dark. */
@Composable
fun DraveriaTheme(content: @Composable () -> Unit) {
    // Black is drawn on primary-coloured fills such as buttons. surfaceVariant takes the higher
    // surface shade.
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = draveriaPrimary,
            onPrimary = Color.Black,
            background = draveriaBackground,
            onBackground = draveriaText,
            surface = draveriaSurface,
            onSurface = draveriaText,
            surfaceVariant = draveriaSurfaceHigh,
        ),
        content = content,
    )
}
