/*
 * Part of the replacement of the app's server in stubs/ (not the real server): its in-memory state of
 * accounts, sessions, settings, favourites, loves, comments and reading history.
 */
package id.draveria.stub

import id.draveria.app.data.*
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant

/** A call refused with an HTTP status and an Indonesian message for the user. */
internal class Refusal(val status: Int, override val message: String) : Exception(message)

internal fun refuse(status: Int, message: String): Nothing = throw Refusal(status, message)

/** A registered account; the password is kept only as a SHA-256 hash. */
internal class Account(val user: User, val passwordHash: String, var settings: UserSettings = UserSettings())

internal class Session(val token: String, val account: Account, val expiresAt: Instant)

private class StoredComment(val comic: String, val chapter: String, val item: CommentItem)

/**
 * Everything the server learns while running: accounts, sessions, settings, favourites, loves,
 * comments, reading history and view counts. Callers hold the object's lock; [reset] forgets it all.
 */
internal object StubState {
    private val accounts = mutableListOf<Account>()
    private val sessions = mutableMapOf<String, Session>()
    private val favorites = mutableListOf<Pair<Account, String>>() // oldest first
    private val loves = mutableSetOf<Pair<Account, String>>()
    private val comments = mutableListOf<StoredComment>() // oldest first
    private val history = mutableMapOf<Account, LinkedHashMap<String, String>>() // title slug to part slug, oldest first
    private val views = mutableMapOf<String, Int>()
    private var lastId = 0
    private val random = SecureRandom()

    fun reset() = synchronized(this) {
        accounts.clear(); sessions.clear(); favorites.clear(); loves.clear()
        comments.clear(); history.clear(); views.clear(); lastId = 0
    }

    fun register(name: String, email: String, password: String): Session {
        if (name.isBlank() || email.isBlank() || password.isBlank()) refuse(400, "Nama, email, dan password wajib diisi.")
        if ('@' !in email) refuse(400, "Format email tidak valid.")
        if (password.length < 6) refuse(400, "Password minimal 6 karakter.")
        if (accounts.any { it.user.name.equals(name, true) }) refuse(409, "Nama pengguna sudah dipakai.")
        if (accounts.any { it.user.email.equals(email, true) }) refuse(409, "Email sudah terdaftar.")
        val account = Account(User("${++lastId}", name, email), hash(password))
        accounts += account
        return open(account)
    }

    fun login(identifier: String, password: String): Session {
        val account = accounts.find { it.user.name.equals(identifier, true) || it.user.email.equals(identifier, true) }
        if (account == null || account.passwordHash != hash(password)) refuse(401, "Email/username atau password salah.")
        return open(account)
    }

    fun account(token: String?): Account? =
        sessions[token]?.takeIf { it.expiresAt.isAfter(Instant.now()) }?.account

    fun logout(token: String?) {
        sessions.remove(token)
    }

    fun toggleFavorite(account: Account, slug: String): FavoriteStatus {
        if (!favorites.remove(account to slug)) favorites += account to slug
        return favoriteStatus(account, slug)
    }

    fun favoriteStatus(account: Account?, slug: String) =
        FavoriteStatus(account to slug in favorites, favoriteCount(slug))

    fun favoriteCount(slug: String) = favorites.count { it.second == slug }

    /** The account's favourite title slugs, most recently added first. */
    fun favoritesOf(account: Account) = favorites.filter { it.first == account }.map { it.second }.reversed()

    fun loveStatus(account: Account?, slug: String) = LoveStatus(account to slug in loves, loveCount(slug))

    fun toggleLove(account: Account, slug: String): LoveStatus {
        if (!loves.remove(account to slug)) loves += account to slug
        return loveStatus(account, slug)
    }

    fun loveCount(slug: String) = loves.count { it.second == slug }

    fun viewCount(slug: String) = views[slug] ?: 0

    /** Counts a view of the title and, for a signed-in user with autoBookmark on, records the part in the history. */
    fun opened(account: Account?, titleSlug: String, partSlug: String) {
        views[titleSlug] = viewCount(titleSlug) + 1
        if (account == null || !account.settings.autoBookmark) return
        val own = history.getOrPut(account) { LinkedHashMap() }
        own.remove(titleSlug)
        own[titleSlug] = partSlug
    }

    /** Title slugs the account opened parts of, most recent first. */
    fun historyOf(account: Account) = history[account].orEmpty().keys.reversed()

    fun lastOpened(account: Account, titleSlug: String) = history[account]?.get(titleSlug).orEmpty()

    fun addComment(account: Account, comic: String, chapter: String, parentId: String, body: String): CommentItem {
        if (parentId.isNotBlank() && comments.none { it.comic == comic && it.chapter == chapter && it.item.id == parentId }) {
            refuse(404, "Komentar yang dibalas tidak ditemukan.")
        }
        val item = CommentItem("c${++lastId}", parentId, account.user.name, body, Instant.now().toString())
        comments += StoredComment(comic, chapter, item)
        return item
    }

    /** Top-level comments newest first, each with its replies (oldest first) nested under it. */
    fun comments(comic: String, chapter: String): CommentPage {
        val all = comments.filter { it.comic == comic && it.chapter == chapter }.map { it.item }
        fun under(parent: String): List<CommentItem> = all.filter { it.parentId == parent }.map { it.copy(replies = under(it.id)) }
        return CommentPage(under("").reversed(), all.size)
    }

    fun commentCount(slug: String) = comments.count { it.comic == slug }

    private fun open(account: Account): Session {
        val token = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        return Session(token, account, Instant.now().plus(Duration.ofDays(30))).also { sessions[token] = it }
    }

    private fun hash(password: String) =
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }
}
