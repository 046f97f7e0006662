package id.draveria.app.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The app's only way to the server at baseUrl. It sends the session kept in sessionStore as a
 * cookie and stores the one a login or registration hands out. A refused call throws
 * [ApiException] with the server's message.
 */
class DraveriaApiClient(
    private val baseUrl: String,
    private val sessionStore: SessionStore,
) {
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    /** Makes a server path absolute; absolute URLs and blanks pass unchanged. */
    fun mediaUrl(raw: String): String = when {
        raw.isBlank() || raw.startsWith("http://") || raw.startsWith("https://") -> raw
        else -> baseUrl.trimEnd('/') + "/" + raw.trimStart('/')
    }

    suspend fun home(): HomePayload = get("/api/home")

    suspend fun popular(): List<PopularItem> = get("/api/popular")

    suspend fun genres(): List<String> = get("/api/genres")

    suspend fun catalog(query: String = "", genre: String = "", status: String = "", type: String = "", page: Int = 1): CatalogPage =
        get("/api/catalog" + query("q" to query, "genre" to genre, "status" to status, "type" to type, "page" to "$page"))

    suspend fun index(): List<CatalogItem> = get("/api/index")

    suspend fun comic(slug: String): ComicDetail = get("/api/comics/${encode(slug)}")

    suspend fun series(slug: String): SeriesDetail = get("/api/series/${encode(slug)}")

    suspend fun chapter(slug: String): ChapterPayload = get("/api/chapters/${encode(slug)}")

    suspend fun episode(slug: String): EpisodePayload = get("/api/episodes/${encode(slug)}")

    /** Resolves a proxied video server (raw holds /api/video-source/) to a playable address. */
    suspend fun videoSource(raw: String): VideoSource = get(raw)

    suspend fun login(identifier: String, password: String): AuthResponse =
        signIn("/api/auth/login", json.encodeToString(LoginRequest.serializer(), LoginRequest(identifier, password)))

    suspend fun register(name: String, email: String, password: String): AuthResponse =
        signIn("/api/auth/register", json.encodeToString(RegisterRequest.serializer(), RegisterRequest(name, email, password)))

    /** Ends the session on the server; the caller clears the local store. */
    suspend fun logout() {
        call("POST", "/api/auth/logout", "{}")
    }

    suspend fun me(): User = get("/api/me")

    suspend fun settings(): UserSettings = get("/api/settings")

    suspend fun updateSettings(request: UpdateSettingsRequest): UserSettings =
        post("/api/settings", json.encodeToString(UpdateSettingsRequest.serializer(), request))

    suspend fun library(section: String, type: String = "", status: String = "", page: Int = 1): LibraryPage =
        get("/api/library" + query("section" to section, "type" to type, "status" to status, "page" to "$page"))

    /** Adds the title to the favourites, or removes it when it is there already. */
    suspend fun saveLibrary(request: LibraryRequest): FavoriteStatus =
        post("/api/library", json.encodeToString(LibraryRequest.serializer(), request))

    suspend fun favoriteStatus(slug: String): FavoriteStatus = get("/api/favorites/${encode(slug)}")

    /** Toggles the love; the answer carries the new state and count. */
    suspend fun love(request: LoveRequest): LoveStatus =
        post("/api/love", json.encodeToString(LoveRequest.serializer(), request))

    suspend fun loveStatus(slug: String): LoveStatus = get("/api/love/${encode(slug)}")

    suspend fun comments(comicSlug: String, chapterSlug: String = ""): CommentPage =
        get("/api/comments" + query("comic" to comicSlug, "chapter" to chapterSlug))

    suspend fun sendComment(request: CommentRequest): CommentItem =
        post("/api/comments", json.encodeToString(CommentRequest.serializer(), request))

    suspend fun appVersion(): AppVersion = get("/api/app-version")

    private suspend fun signIn(path: String, body: String): AuthResponse {
        var session = ""
        val auth = json.decodeFromString(AuthResponse.serializer(), call("POST", path, body) { session = it })
        sessionStore.save(session, auth.user)
        return auth
    }

    private suspend inline fun <reified T> get(path: String): T = json.decodeFromString(call("GET", path, null))

    private suspend inline fun <reified T> post(path: String, body: String): T = json.decodeFromString(call("POST", path, body))

    private suspend fun call(method: String, path: String, body: String?, onSession: (String) -> Unit = {}): String =
        withContext(Dispatchers.IO) {
            val connection = URL(mediaUrl(path)).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = method
                connection.setRequestProperty("Accept", "application/json")
                sessionStore.session.takeIf { it.isNotBlank() }
                    ?.let { connection.setRequestProperty("Cookie", "$SESSION_COOKIE=$it") }
                if (body != null) {
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.outputStream.use { it.write(body.toByteArray()) }
                }
                val status = connection.responseCode
                val stream = if (status < 400) connection.inputStream else connection.errorStream
                val text = stream?.use { it.readBytes().decodeToString() }.orEmpty()
                if (status >= 400) {
                    val message = runCatching { json.decodeFromString(ErrorBody.serializer(), text).message }.getOrNull()
                    throw ApiException(status, message?.ifBlank { null } ?: "HTTP $status")
                }
                // Header names are matched without case: servers differ in how they write them.
                connection.headerFields.filterKeys { it.equals("Set-Cookie", ignoreCase = true) }.values.flatten()
                    .map { it.substringBefore(';') }
                    .firstOrNull { it.startsWith("$SESSION_COOKIE=") }
                    ?.let { onSession(it.substringAfter('=')) }
                text
            } finally {
                connection.disconnect()
            }
        }

    private fun query(vararg params: Pair<String, String>): String =
        params.filter { it.second.isNotBlank() }
            .joinToString("&", prefix = "?") { "${it.first}=${encode(it.second)}" }

    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    private companion object {
        const val SESSION_COOKIE = "draveria_session"
    }
}
