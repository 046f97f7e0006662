package id.draveria.app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import id.draveria.app.R

/** Opens a page of the site (a path joined to its base URL) or an absolute link in the browser. */
internal fun Context.openWebUrl(path: String) {
    val url = if (path.startsWith("http://") || path.startsWith("https://")) path
    else getString(R.string.site_base_url).trimEnd('/') + "/" + path.trimStart('/')
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
