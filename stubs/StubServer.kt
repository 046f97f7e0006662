/*
 * A small working replacement of the app's server, for the tests and the start command; it is NOT the real server.
 * It answers every call of DraveriaApiClient on 127.0.0.1 (on the port its caller names: the one of the app's base URL) from the seed catalogue
 * /seed.json and from in-memory accounts, sessions, settings, favourites, loves, comments, history and view counts,
 * and serves placeholder images and videos under /media/. Only the JDK's HttpServer and kotlinx-serialization-json.
 */
package id.draveria.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import id.draveria.app.data.*
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object StubServer {
    private const val COOKIE = "draveria_session"
    private const val JSON = "application/json; charset=utf-8"
    private val json = Json { encodeDefaults = true; ignoreUnknownKeys = true }
    private const val SHARED = "id.draveria.stub.StubServer"
    private var server: HttpServer? = null
    private var pool: ExecutorService? = null

    /**
     * Robolectric loads a copy of this object per sandbox class loader. The copy that starts the server publishes its
     * port, reset and stop in the JVM's system properties under SHARED; the other copies use those instead of binding.
     */
    private var shared: Map<*, *>? = null

    /** The port it listens on, or -1 when stopped. */
    val port: Int get() = server?.address?.port ?: shared?.get("port") as? Int ?: -1

    /** Starts on 127.0.0.1:port (0 picks a free port); when already running, returns the running one. */
    fun start(port: Int): StubServer {
        synchronized(System.getProperties()) { return launch(port) }
    }

    private fun launch(port: Int): StubServer {
        if (server != null) return this
        shared = System.getProperties()[SHARED] as? Map<*, *>
        if (shared != null) return this
        val threads = Executors.newCachedThreadPool { Thread(it, "stub-server").apply { isDaemon = true } }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            executor = threads
            createContext("/") { handle(it) }
            start()
        }
        pool = threads
        System.getProperties()[SHARED] = mapOf("port" to this.port, "reset" to Runnable { StubState.reset() }, "stop" to Runnable { stop() })
        return this
    }

    /** Back to the seed state: forgets users, sessions, settings, favourites, loves, comments, history, views. */
    fun reset() = (shared?.get("reset") as? Runnable)?.run() ?: StubState.reset()

    fun stop() = synchronized(System.getProperties()) {
        (shared?.get("stop") as? Runnable)?.run()
        shared = null
        server?.stop(0)
        pool?.shutdownNow()
        if (server != null) System.getProperties().remove(SHARED)
        server = null
        pool = null
    }

    private class Reply(val status: Int, val body: ByteArray, val type: String = JSON, val cookie: String? = null)

    private inline fun <reified T> ok(value: T, cookie: String? = null) =
        Reply(200, json.encodeToString(value).toByteArray(), cookie = cookie)

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val path = ex.requestURI.rawPath
            if (path.startsWith("/api/")) synchronized(StubState) { api(ex, path) } else media(ex.requestMethod, path)
        } catch (e: Exception) {
            if (e !is Refusal && e !is SerializationException) e.printStackTrace()
            val (status, message) = when (e) {
                is Refusal -> e.status to e.message
                is SerializationException -> 400 to "Permintaan tidak valid."
                else -> 500 to "Terjadi kesalahan pada server."
            }
            Reply(status, json.encodeToString(ErrorBody(message)).toByteArray())
        }
        try {
            ex.responseHeaders.add("Content-Type", reply.type)
            reply.cookie?.let { ex.responseHeaders.add("Set-Cookie", "$COOKIE=$it; Path=/; HttpOnly") }
            ex.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
            if (reply.body.isNotEmpty()) ex.responseBody.write(reply.body)
        } finally {
            ex.close()
        }
    }

    private fun media(method: String, path: String): Reply = when {
        method != "GET" -> refuse(405, "Metode tidak didukung.")
        path.startsWith("/media/video/") && path.endsWith(".mp4") -> Reply(200, StubMedia.video, "video/mp4")
        path.startsWith("/media/") && !path.startsWith("/media/video/") -> Reply(200, StubMedia.png(path), "image/png")
        path.startsWith("/download/") && path.endsWith(".apk") ->
            Reply(200, "placeholder".toByteArray(), "application/vnd.android.package-archive")
        else -> refuse(404, "Halaman tidak ditemukan.")
    }

    private fun api(ex: HttpExchange, path: String): Reply {
        val segments = path.removePrefix("/api/").split('/').map { URLDecoder.decode(it, Charsets.UTF_8) }
        val arg = segments.getOrNull(1)
        val p = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
        }
        val token = ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }.map { it.trim() }
            .firstOrNull { it.startsWith("$COOKIE=") }?.substringAfter('=')
        val account = StubState.account(token)
        fun signedIn() = account ?: refuse(401, "Silakan login terlebih dahulu.")
        val visible = StubCatalog.titles.filter { !(it.mature && account?.settings?.matureFilter == true) }
        fun known(slug: String) = StubCatalog.title(slug) ?: refuse(404, "Judul tidak ditemukan.")
        // Comments hang on a title, or on an episode's own slug as the watch screen asks for them.
        fun commented(slug: String) = StubCatalog.title(slug)?.slug ?: StubCatalog.part(slug, "anime")?.second?.slug
            ?: refuse(404, "Judul tidak ditemukan.")
        if (segments.size > 2) refuse(404, "Halaman tidak ditemukan.")

        return when (ex.requestMethod + " " + segments[0] + if (arg != null) "/{}" else "") {
            "GET home" -> ok(HomePayload(
                visible.filter { it.kind == "comic" }.sortedByDescending(StubCatalog::latestDate).map(StubCatalog::card),
                visible.filter { it.kind == "anime" }.sortedByDescending(StubCatalog::latestDate).map(StubCatalog::card),
            ))
            "GET popular" -> ok(visible.map { t ->
                val love = StubState.loveCount(t.slug)
                val favorite = StubState.favoriteCount(t.slug)
                val views = StubState.viewCount(t.slug)
                val comments = StubState.commentCount(t.slug)
                PopularItem(t.slug, t.title, t.kind, t.cover, love, favorite, views, comments,
                    love * 3 + favorite * 2 + comments * 2 + views)
            }.sortedWith(compareByDescending<PopularItem> { it.score }.thenBy { it.title }))
            "GET genres" -> ok(StubCatalog.genres())
            "GET catalog" -> {
                val page = (p["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
                val found = StubCatalog.search(visible, p["q"], p["genre"], p["status"], p["type"])
                ok(CatalogPage(found.drop((page - 1) * 6).take(6).map(StubCatalog::item), page, found.size > page * 6))
            }
            "GET index" -> ok(visible.sortedBy { it.title.lowercase() }.map(StubCatalog::item))
            "GET comics/{}" -> ok(StubCatalog.comicDetail(StubCatalog.title(arg, "comic") ?: refuse(404, "Komik tidak ditemukan.")))
            "GET series/{}" -> ok(StubCatalog.seriesDetail(StubCatalog.title(arg, "anime") ?: refuse(404, "Anime tidak ditemukan.")))
            "GET chapters/{}" -> {
                val (t, c) = StubCatalog.part(arg, "comic") ?: refuse(404, "Chapter tidak ditemukan.")
                StubState.opened(account, t.slug, c.slug)
                ok(StubCatalog.chapterPayload(t, c))
            }
            "GET episodes/{}" -> {
                val (t, e) = StubCatalog.part(arg, "anime") ?: refuse(404, "Episode tidak ditemukan.")
                StubState.opened(account, t.slug, e.slug)
                ok(StubCatalog.episodePayload(t, e))
            }
            "GET video-source/{}" -> {
                StubCatalog.part(arg, "anime") ?: refuse(404, "Video tidak ditemukan.")
                ok(VideoSource("/media/video/$arg.mp4"))
            }
            "POST auth/{}" -> when (arg) {
                "register" -> read<RegisterRequest>(ex).let { signedInReply(StubState.register(it.name.trim(), it.email.trim(), it.password)) }
                "login" -> read<LoginRequest>(ex).let { signedInReply(StubState.login(it.identifier.trim(), it.password)) }
                "logout" -> StubState.logout(token).let { Reply(200, """{"ok":true}""".toByteArray()) }
                else -> refuse(404, "Halaman tidak ditemukan.")
            }
            "GET me" -> ok(signedIn().user)
            "GET settings" -> ok(signedIn().settings)
            "POST settings" -> {
                val a = signedIn()
                val r = read<UpdateSettingsRequest>(ex)
                a.settings = a.settings.copy(
                    autoBookmark = r.autoBookmark ?: a.settings.autoBookmark,
                    matureFilter = r.matureFilter ?: a.settings.matureFilter,
                    highQualityImages = r.highQualityImages ?: a.settings.highQualityImages,
                )
                ok(a.settings)
            }
            "GET library" -> {
                val a = signedIn()
                val slugs = when (p["section"].orEmpty().lowercase()) {
                    "favorites", "" -> StubState.favoritesOf(a)
                    "history" -> StubState.historyOf(a)
                    else -> refuse(400, "Bagian pustaka tidak dikenal.")
                }
                val found = slugs.mapNotNull(StubCatalog::title)
                    .filter { StubCatalog.fits(p["type"], it.type) && StubCatalog.fits(p["status"], it.status) }
                val page = (p["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
                ok(LibraryPage(found.drop((page - 1) * 10).take(10).map { t ->
                    val last = t.parts.find { it.slug == StubState.lastOpened(a, t.slug) }
                    LibraryItem(t.slug, t.title, t.cover, t.kind, t.type, t.status, last?.slug.orEmpty(), last?.title.orEmpty())
                }, page, found.size > page * 10))
            }
            "POST library" -> {
                val a = signedIn()
                ok(StubState.toggleFavorite(a, known(read<LibraryRequest>(ex).slug).slug))
            }
            "GET favorites/{}" -> ok(StubState.favoriteStatus(account, known(arg.orEmpty()).slug))
            "GET love/{}" -> ok(StubState.loveStatus(account, known(arg.orEmpty()).slug))
            "POST love" -> {
                val a = signedIn()
                ok(StubState.toggleLove(a, known(read<LoveRequest>(ex).slug).slug))
            }
            "GET comments" -> ok(StubState.comments(commented(p["comic"].orEmpty()), p["chapter"].orEmpty()))
            "POST comments" -> {
                val a = signedIn()
                val r = read<CommentRequest>(ex)
                if (r.body.isBlank()) refuse(400, "Komentar tidak boleh kosong.")
                val key = commented(r.comicSlug)
                if (r.chapterSlug.isNotBlank() && StubCatalog.title(key)?.parts.orEmpty().none { it.slug == r.chapterSlug }) {
                    refuse(404, "Chapter tidak ditemukan.")
                }
                ok(StubState.addComment(a, key, r.chapterSlug, r.parentId.trim(), r.body.trim()))
            }
            "GET app-version" -> {
                val host = ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port"
                ok(AppVersion(2, "1.1", "http://$host/download/draveria-1.1.apk"))
            }
            else -> refuse(404, "Halaman tidak ditemukan.")
        }
    }

    private inline fun <reified T> read(ex: HttpExchange): T =
        json.decodeFromString(ex.requestBody.readBytes().decodeToString().ifBlank { "{}" })

    private fun signedInReply(session: Session) =
        ok(AuthResponse(session.expiresAt.toString(), session.account.user), cookie = session.token)
}
