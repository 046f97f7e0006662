/*
 * Calls DraveriaApiClient directly against the stub server, with no UI. The tests check that
 * catalogue, account, library, love, comment and media calls decode the server's answers. They
 * also check that refusals come back as ApiException with the server's message and status. The
 * stub is reset before each test, so accounts from one test are gone in the next. The client keeps
 * its session in the store it was given, so tests read or clear that store to check the session
 * state.
 */
package id.draveria.app

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import id.draveria.app.data.ApiException
import id.draveria.app.data.CommentRequest
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.LibraryRequest
import id.draveria.app.data.LoveRequest
import id.draveria.app.data.SessionStore
import id.draveria.app.data.UpdateSettingsRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class DraveriaApiClientTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = SessionStore(context)
    private val api = DraveriaApiClient(context.getString(R.string.api_base_url), store)

    @Before
    fun startServer() = AppTest.startStub()

    /**
     * Runs the call and returns the ApiException it must throw. The test fails if the call returns
     * normally or throws another type.
     */
    private fun refusal(call: suspend () -> Any): ApiException =
        assertThrows(ApiException::class.java) { runBlocking { call() } }

    @Test
    fun catalogueCallsDecodeTheServersData() = runBlocking {
        assertTrue(api.home().comics.any { it.title == "Pedang Senja" })
        assertEquals(listOf("Kedai Kopi di Ujung Gang"), api.catalog(query = "kopi").items.map { it.title })
        val comic = api.comic("pedang-senja")
        assertEquals(4, comic.chapters.size)
        // Chapters come newest first, so last() is the oldest. It has no older chapter, so
        // prevSlug is empty, and nextSlug is entry 2, the next newer one.
        val oldest = api.chapter(comic.chapters.last().slug)
        assertEquals("" to comic.chapters[2].slug, oldest.prevSlug to oldest.nextSlug)
        assertEquals("Komik tidak ditemukan.", refusal { api.comic("tidak-ada") }.message)
    }

    @Test
    fun loginRefusesAWrongPasswordAndLogoutEndsTheSession() = runBlocking {
        api.register("budi", "budi@mail.test", "rahasia123")
        // Clearing the store drops the session from registering, so the failed login starts signed
        // out and must leave the store that way.
        store.clear()
        assertEquals("Email/username atau password salah.", refusal { api.login("budi", "salah") }.message)
        assertFalse(store.isSignedIn)
        api.login("budi@mail.test", "rahasia123")
        assertEquals("budi", api.me().name)
        assertEquals("budi", store.user?.name)
        api.logout()
        // After logout the session no longer works, so me() gets 401.
        assertEquals(401, refusal { api.me() }.status)
    }

    @Test
    fun signedInCallsWithoutASessionAreRefused() {
        assertEquals("Silakan login terlebih dahulu.", refusal { api.settings() }.message)
        assertEquals(401, refusal { api.love(LoveRequest("pedang-senja")) }.status)
    }

    @Test
    fun accountStateFollowsTheUsersCalls() = runBlocking {
        api.register("sari", "sari@mail.test", "rahasia123")
        // Only the named setting changes; autoBookmark keeps its default.
        assertTrue(api.updateSettings(UpdateSettingsRequest(matureFilter = true)).let { it.matureFilter && it.autoBookmark })
        assertTrue(api.settings().matureFilter)
        // With matureFilter on, the stub leaves mature titles out of what it lists, and this title
        // must be one of them.
        assertFalse(api.index().any { it.slug == "malam-merah-kota-lama" })
        val request = LibraryRequest("pedang-senja", "Pedang Senja", kind = "comic")
        // The same request twice toggles the favourite: on with count 1, then off with count 0.
        assertEquals(true to 1, api.saveLibrary(request).let { it.favorited to it.count })
        assertEquals(false to 0, api.saveLibrary(request).let { it.favorited to it.count })
        assertEquals(true to 1, api.love(LoveRequest("pedang-senja")).let { it.loved to it.count })
        // A blank parentId posts a top-level comment. Passing that comment's id nests the second
        // one, so the list has one item with one reply.
        val parent = api.sendComment(CommentRequest("pedang-senja", "", "", "Seru!"))
        api.sendComment(CommentRequest("pedang-senja", "", parent.id, "Setuju"))
        assertEquals(listOf("Setuju"), api.comments("pedang-senja").items.single().replies.map { it.body })
        // Opening a chapter while signed in records it in history as that title's lastChapterSlug.
        api.chapter("surat-untuk-hujan-chapter-2")
        val history = api.library("history").items.single()
        assertEquals("surat-untuk-hujan" to "surat-untuk-hujan-chapter-2", history.comicSlug to history.lastChapterSlug)
    }

    @Test
    fun videoServersResolveToPlayableUrls() = runBlocking {
        val episode = api.episode("penjaga-bintang-utara-episode-1")
        val direct = episode.servers.first { it.type == "mp4" }
        assertEquals("http://127.0.0.1:8787${direct.url}", api.mediaUrl(direct.url))
        // An embed server is first resolved through videoSource to a path. That URL must then
        // really answer with MP4 content.
        val proxied = api.mediaUrl(api.videoSource(episode.servers.first { it.type == "embed" }.url).url)
        val connection = URL(proxied).openConnection() as HttpURLConnection
        assertEquals(200 to "video/mp4", connection.responseCode to connection.contentType)
    }
}
