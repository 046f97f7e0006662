/*
 * Drives the comic and series detail screens through the running activity and checks what they
 * show and what their buttons change on the server. Each test starts on home and reaches a detail
 * screen by the hero's "Detail" button or by tapping a home card. The helpers scroll the screen's
 * vertical list before clicking, because click only waits for the text to exist. Signing in goes
 * through the shared api client. That lets a test switch from signed out to signed in while a
 * screen is open. The order of steps matters, since each wait looks for text that the previous
 * server answer produces.
 */
package id.draveria.app

import android.content.Intent
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import id.draveria.app.data.LibraryRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DetailTest : AppTest() {
    /** Scrolling the whole list finds no such node. */
    private fun absent(text: String) = runCatching { scrollTo(text) }.isFailure

    /**
     * click only waits for a node with the text, so the list is scrolled first to bring the target
     * into the tree.
     */
    private fun tap(text: String) {
        scrollTo(text)
        click(text)
    }

    /** The hero's "Detail" opens the newest comic, Pedang Senja. */
    private fun openComic() {
        click("Detail")
        waitForText("Baca Sekarang")
        compose.waitForIdle()
    }

    /** Taps the first home card with this title, scrolling the home list to it. */
    private fun openCard(title: String) {
        // The hero's "Detail" button showing means home has loaded, so its scrollable list exists.
        waitForText("Detail")
        // Requiring a click action makes this match the card and not a plain text node with the
        // same title.
        val card = hasText(title) and hasClickAction()
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(card)
        compose.onAllNodes(card)[0].performClick()
        // Waits for that text of the loaded detail screen, which shows that the tap really
        // navigated.
        waitForText("Selengkapnya")
        compose.waitForIdle()
    }

    @Test
    fun comicDetailShowsTitleSynopsisInfoAndFirstChapters() {
        openComic()
        waitForText("Pedang Senja")
        waitForText("Seorang penjaga gerbang desa", substring = true)
        scrollTo("Raka Pradipta")
        waitForText("Fantasy")
        // Chapters come newest first and the list is cut short. Of four chapters, 4 down to 2 show
        // and Chapter 1 cannot be found.
        scrollTo("Chapter 4")
        scrollTo("Chapter 2")
        assertTrue(absent("Chapter 1"))
    }

    @Test
    fun sortToggleReversesChaptersAndViewAllShowsTheRest() {
        openComic()
        // Reversing the order makes the cut list Chapter 1 to 3, so Chapter 4 is absent until
        // "View all chapter (4)" lists every chapter.
        tap("Terbaru")
        waitForText("Terlama")
        scrollTo("Chapter 1")
        scrollTo("Chapter 3")
        assertTrue(absent("Chapter 4"))
        tap("View all chapter (4)")
        scrollTo("Chapter 4")
    }

    @Test
    fun comicFavoriteAndLoveFollowTheServerAndShareSendsTheLink() {
        openComic()
        click("Favorit (0)")
        // Uses waitForIdle instead of waitForText, because the expected label equals the current
        // one and such a wait would pass before the refusal arrives.
        compose.waitForIdle()
        compose.onNodeWithText("Favorit (0)").assertExists() // signed out: refused, unchanged
        // Registering stores the session in the store the activity shares, so the next tap on the
        // open screen is signed in.
        signIn()
        click("Favorit (0)")
        waitForText("Difavoritkan (1)")
        // The love button toggles: a second tap takes the count back to zero.
        click("Suka (0)")
        waitForText("Disukai (1)")
        click("Disukai (1)")
        waitForText("Suka (0)")
        click("Bagikan")
        compose.activityRule.scenario.onActivity {
            // Sharing goes through a chooser, so the text intent is the started activity's
            // EXTRA_INTENT and not the started intent itself.
            val sent = shadowOf(it).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, sent.action)
            assertEquals("https://reader.example/komik/pedang-senja", sent.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun railCardOpensSeriesDetailWithItsPartsAndFavoriteState() {
        signIn()
        // The favourite is saved through the api before the screen opens. The detail must
        // therefore read the state from the server and show "Difavoritkan (1)" on arrival.
        runBlocking { api.saveLibrary(LibraryRequest("penjaga-bintang-utara", kind = "anime")) }
        openCard("Penjaga Bintang Utara")
        waitForText("Awak kapal patroli antariksa", substring = true)
        waitForText("Difavoritkan (1)")
        click("Difavoritkan (1)")
        waitForText("Favorit (0)")
        click("Suka (0)")
        waitForText("Disukai (1)")
        scrollTo("Studio Lentera")
        waitForText("Sci-Fi")
        scrollTo("Episode 3")
        scrollTo("Episode 1")
    }

    @Test
    fun failedCommentKeepsItsDraftThenCommentAndNestedReplyArePosted() {
        // Starts signed out, so the first send is refused.
        openCard("Klub Memasak Sore")
        scrollTo("Kirim")
        compose.onNode(hasSetTextAction()).performTextInput("Resepnya seru")
        tap("Kirim")
        waitForText("Silakan login terlebih dahulu.")
        // The refused send must keep the draft in the field, so the same text can be sent after
        // signing in without retyping it.
        compose.onNode(hasSetTextAction()).assert(hasText("Resepnya seru"))
        signIn()
        tap("Kirim")
        waitForText("Balas")
        assertTrue(absent("Silakan login terlebih dahulu."))
        tap("Balas")
        waitForText("Membalas pembaca")
        compose.onNode(hasSetTextAction()).performTextInput("Setuju")
        tap("Kirim")
        // Two "Balas" buttons, one per comment, mean the reply is listed.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Balas").fetchSemanticsNodes().size == 2 }
        // The reply is nested when its text starts further right than its parent's text.
        val left = { t: String -> compose.onNodeWithText(t).getUnclippedBoundsInRoot().left }
        assertTrue(left("Setuju") > left("Resepnya seru"))
    }
}
