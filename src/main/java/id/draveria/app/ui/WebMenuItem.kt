package id.draveria.app.ui

/** One entry of the web menu: its label and the site page it opens. */
internal data class WebMenuItem(val label: String, val path: String)
