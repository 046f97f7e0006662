package id.draveria.app.ui

import java.io.IOException

/** The message to show for a failed call: the server's own, or a plain sentence. */
internal fun Throwable.cleanMessage(): String = when {
    this is IOException -> "Tidak dapat terhubung ke server."
    message.isNullOrBlank() -> "Terjadi kesalahan. Coba lagi."
    else -> message.orEmpty()
}
