package id.draveria.app.ui

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import id.draveria.app.ui.theme.draveriaPrimary
import id.draveria.app.ui.theme.draveriaSurfaceHigh
import id.draveria.app.ui.theme.draveriaText

/** Colours of a main action: the accent with dark text. */
@Composable
internal fun draveriaPrimaryButtonColors(): ButtonColors =
    ButtonDefaults.buttonColors(containerColor = draveriaPrimary, contentColor = Color.Black)

/** Colours of a secondary action: a raised surface with light text. */
@Composable
internal fun draveriaSurfaceButtonColors(): ButtonColors =
    ButtonDefaults.buttonColors(containerColor = draveriaSurfaceHigh, contentColor = draveriaText)
