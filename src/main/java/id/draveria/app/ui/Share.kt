package id.draveria.app.ui

import android.content.Context
import android.content.Intent

/** Offers the link to the apps that can send text, through the system's chooser. */
internal fun share(context: Context, url: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
    context.startActivity(Intent.createChooser(send, "Bagikan").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
