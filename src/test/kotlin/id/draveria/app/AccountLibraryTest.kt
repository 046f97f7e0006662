/*
 * Drives the running app under Robolectric through the Compose test rule, finding nodes by their
 * visible text and using helpers inherited from AppTest. Local helpers type into fields found by
 * label, wait up to 15 seconds for text to appear or vanish, press back through the activity's
 * dispatcher, and read the URL of the last view intent. Some tests seed the stub server directly
 * through the API client in runBlocking, then revisit screens so the seeded data loads.
 */
package id.draveria.app

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import id.draveria.app.data.LibraryRequest
import id.draveria.app.data.SessionStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Account, library, settings, web menu and update prompt, through the app's screens. */
class AccountLibraryTest : AppTest() {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * performTextInput appends to the field's existing text.
     */
    private fun type(label: String, text: String) = compose.onNodeWithText(label).performTextInput(text)

    /**
     * waitUntil throws once 15,000 ms pass without the condition holding.
     */
    private fun waitGone(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    private fun waitFor(matcher: androidx.compose.ui.test.SemanticsMatcher) =
        compose.waitUntil(15_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun back() = compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /**
     * nextStartedActivity removes the intent from Robolectric's queue. takeIf turns any intent
     * other than ACTION_VIEW into null.
     */
    private fun openedUrl(): String? = shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    @Test
    fun registerLogoutAndLoginWithWrongThenRightPassword() {
        click("Profil")
        click("Daftar")
        waitForText("Buat akun")
        compose.waitForIdle()
        type("Nama pengguna", "dina")
        type("Email", "dina@mail.test")
        type("Password", "rahasia123")
        click("Daftar")
        waitForText("dina@mail.test")
        click("Pengaturan")
        click("Keluar")
        waitForText("Masuk ke akun")
        // A fresh SessionStore on the application context checks the stored session, not the
        // screen.
        assertFalse(SessionStore(app).isSignedIn)
        type("Email atau nama pengguna", "dina")
        type("Password", "salah123")
        click("Masuk")
        waitForText("Email/username atau password salah.")
        // Without clearing, typing would append and give "salah123rahasia123".
        compose.onNodeWithText("Password").performTextClearance()
        type("Password", "rahasia123")
        click("Masuk")
        waitForText("dina@mail.test")
    }

    @Test
    fun libraryAsksToSignInThenOpensFavouriteAndHistory() {
        click("Pustaka")
        waitForText("Masuk untuk melihat favorit dan riwayat bacaanmu.")
        signIn()
        // Fetching chapter 2 while signed in is what puts the title in history, as the later
        // "Terakhir: Chapter 2" check shows.
        runBlocking {
            api.saveLibrary(LibraryRequest("pedang-senja"))
            api.chapter("naga-giok-terakhir-chapter-2")
        }
        // Leaving and re-entering the library makes it load again and pick up the seeded data.
        click("Beranda")
        click("Pustaka")
        click("Pedang Senja")
        waitForText("Baca Sekarang")
        back()
        click("history")
        waitForText("Terakhir: Chapter 2")
        click("Naga Giok Terakhir")
        waitForText("Chapter 2")
    }

    @Test
    fun typeAndStatusFiltersNarrowTheLibrary() {
        signIn()
        runBlocking {
            api.saveLibrary(LibraryRequest("pedang-senja"))
            api.saveLibrary(LibraryRequest("kedai-kopi-ujung-gang"))
        }
        click("Pustaka")
        waitForText("Pedang Senja")
        click("Manhwa")
        waitGone("Kedai Kopi di Ujung Gang")
        waitForText("Pedang Senja")
        click("Complete")
        waitForText("Belum ada judul di sini.")
    }

    @Test
    fun matureFilterStaysOnAfterReloadAndHidesMatureTitle() {
        signIn()
        click("Profil")
        click("Pengaturan")
        click("Mature filter")
        val on = hasText("Mature filter") and hasText("Aktif")
        waitFor(on)
        // Recreation reloads the setting from the server, so "Aktif" here means the server kept
        // it.
        compose.activityRule.scenario.recreate()
        waitFor(on)
        back()
        click("Jelajah")
        waitForText("Kedai Kopi di Ujung Gang")
        // Sorted by title, the last title reaches the first page only once the mature one is hidden.
        scrollTo("Surat untuk Hujan")
        assertEquals(0, compose.onAllNodesWithText("Malam Merah Kota Lama").fetchSemanticsNodes().size)
    }

    @Test
    fun toggleRefusedByTheServerLeavesTheSettingAsItWas() {
        signIn()
        click("Profil")
        click("Pengaturan")
        waitForText("Mature filter")
        startStub() // the server forgets the session: the next toggle is refused
        click("Mature filter")
        compose.waitForIdle()
        signIn()
        // If the refused tap had flipped the local value, this tap would turn the filter off and
        // the wait would time out.
        click("Mature filter")
        waitFor(hasText("Mature filter") and hasText("Aktif"))
    }

    @Test
    fun webMenuEntryOpensSitePage() {
        signIn()
        click("Profil")
        click("Kebijakan Privasi")
        assertEquals(app.getString(R.string.site_base_url) + "kebijakan-privasi", openedUrl())
    }

    @Test
    @Suppress("DEPRECATION")
    fun olderVersionCodeShowsUpdatePrompt() {
        // The deprecated int field sets the installed code to 1. Recreation reruns the prompt's
        // check.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 1
        compose.activityRule.scenario.recreate()
        waitForText("Pembaruan tersedia")
        click("Download")
        assertEquals(app.getString(R.string.api_base_url) + "download/draveria-1.1.apk", openedUrl())
    }
}
