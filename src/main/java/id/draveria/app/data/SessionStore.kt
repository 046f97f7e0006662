package id.draveria.app.data

import android.content.Context
import kotlinx.serialization.json.Json

/**
 * Keeps the session the server handed out and the signed-in user in SharedPreferences.
 */
class SessionStore(context: Context) {
    private val prefs = context.getSharedPreferences("draveria_session", Context.MODE_PRIVATE)
    private val json = Json { ignoreUnknownKeys = true }

    val session: String
        get() = prefs.getString(KEY_SESSION, null).orEmpty()

    val isSignedIn: Boolean
        get() = session.isNotBlank()

    /** The stored user, or null when signed out or unreadable. */
    val user: User?
        get() = prefs.getString(KEY_USER, null)
            ?.let { runCatching { json.decodeFromString(User.serializer(), it) }.getOrNull() }

    fun save(session: String, user: User) {
        prefs.edit()
            .putString(KEY_SESSION, session)
            .putString(KEY_USER, json.encodeToString(User.serializer(), user))
            .apply()
    }

    /** Forgets the session and the user. */
    fun clear() {
        prefs.edit().clear().apply()
    }

    private companion object {
        const val KEY_SESSION = "session"
        const val KEY_USER = "user"
    }
}
