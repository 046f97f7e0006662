package id.draveria.app.ui.theme

import androidx.compose.ui.graphics.Color

// The app's dark palette: an orange accent on near-black surfaces.
val draveriaPrimary = Color(0xFFFF7A45)
val draveriaBackground = Color(0xFF0F1115)
val draveriaSurface = Color(0xFF181B21)
val draveriaSurfaceHigh = Color(0xFF262A33)
val draveriaText = Color(0xFFEDEFF3)
