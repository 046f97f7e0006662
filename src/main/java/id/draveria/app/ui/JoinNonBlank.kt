package id.draveria.app.ui

/** Joins the non-blank parts with a middle dot, e.g. "Manhwa · Ongoing". */
internal fun joinNonBlank(parts: List<String?>): String = parts.filterNot { it.isNullOrBlank() }.joinToString(" · ")
