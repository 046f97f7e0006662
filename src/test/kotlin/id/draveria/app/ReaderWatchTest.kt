/*
 * Drives the comic reader and the video watch screen, including the Android side of playback: the
 * embedded VideoView, the playback service and picture-in-picture. A VideoView's URI is read from
 * its Robolectric shadow. Playback is started by calling the shadow's prepared listener. Episodes
 * are opened from home's latest-updates rail, which lands on the newest one, Episode 3.
 */
package id.draveria.app

import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import id.draveria.app.playback.DraveriaPlaybackService
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ReaderWatchTest : AppTest() {
    /**
     * The video path for an episode ends in its number, so tests append the number and ".mp4".
     */
    private val media get() = api.mediaUrl("/media/video/penjaga-bintang-utara-episode-")

    private fun video(): VideoView? {
        // Searches the view tree depth first for the first VideoView, giving null when the screen
        // shows none.
        fun find(v: View): VideoView? = v as? VideoView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(compose.activity.window.decorView)
    }

    private fun waitForVideo(url: String) = compose.waitUntil(15_000) { video()?.let { shadowOf(it).videoURIString } == url }

    private fun button(label: String) = compose.onAllNodesWithText(label)[0]

    /** Opens the newest episode of the first series from the home rail of latest updates. */
    private fun openNewestEpisode() {
        waitForText("Baca")
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Update Anime Indo Terbaru"))
        val cards = compose.onAllNodesWithText("Penjaga Bintang Utara")
        // The series title appears on more than one card. The lowest card on screen, by y
        // position, is the one in the rail just scrolled to.
        cards[cards.fetchSemanticsNodes().indices.maxBy { cards[it].fetchSemanticsNode().positionInRoot.y }].performClick()
        waitForVideo("${media}3.mp4")
    }

    private fun enterPictureInPicture() =
        compose.runOnUiThread { compose.activity.let { it.onPictureInPictureModeChanged(true, it.resources.configuration) } }

    @Test
    fun readerShowsThePagesAndMovesBetweenChapters() {
        click("Baca")
        waitForText("Halaman 1 dari 3")
        compose.onNodeWithText("Pedang Senja").assertExists()
        compose.onNodeWithText("Chapter 4").assertExists()
        // Every page image must be reachable by its content description.
        for (page in 1..3) compose.onNode(hasScrollAction()).performScrollToNode(hasContentDescription("Halaman $page"))
        // Chapter 4 is the newest, so there is no newer chapter to move to.
        button("Berikutnya").assertIsNotEnabled()
        click("Sebelumnya")
        waitForText("Chapter 3")
        button("Berikutnya").assertIsEnabled()
        click("Berikutnya")
        waitForText("Chapter 4")
    }

    @Test
    fun aChapterFromTheComicsListOpensTheReader() {
        click("Detail")
        waitForText("Baca Sekarang")
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Chapter 2"))
        click("Chapter 2")
        waitForText("Halaman 1 dari 3")
        compose.onNodeWithText("Chapter 2").assertExists()
    }

    @Test
    fun olderAndNewerMoveBetweenEpisodes() {
        openNewestEpisode()
        // Episode 3 is the newest, so "Baru" is disabled; two steps back reach Episode 1, where
        // "Lama" is disabled.
        button("Baru").assertIsNotEnabled()
        click("Lama")
        waitForText("Episode 2")
        click("Lama")
        waitForText("Episode 1")
        button("Lama").assertIsNotEnabled()
        click("Baru")
        waitForText("Episode 2")
    }

    @Test
    fun serversResolveIntoThePlayerOrShowWhyNot() {
        openNewestEpisode()
        click("Lama")
        waitForText("Episode 2")
        click("Lama")
        waitForText("Episode 1")
        waitForVideo("${media}1.mp4")
        // The button shows the current server, and tapping it offers the others.
        click("mp4 · Draveria")
        click("iframe · Luar")
        waitForText("Server ini belum tersedia lewat proxy video Draveria.")
        // An unsupported server shows the message and no player at all.
        assertNull(video())
        click("iframe · Luar")
        click("embed · Proxy")
        waitForVideo("${media}1.mp4")
        // The embed server plays the same file through the video proxy and clears the message.
        compose.onAllNodesWithText("Server ini", substring = true).assertCountEquals(0)
    }

    @Test
    fun playbackServiceRunsWhileTheVideoPlaysAndStopsOnLeaving() {
        openNewestEpisode()
        val app = shadowOf(compose.activity.application)
        // Preparing the video must start the playback service. Robolectric records started
        // services, and nextStartedService returns the earliest one.
        shadowOf(video()).onPreparedListener.onPrepared(null)
        assertEquals(DraveriaPlaybackService::class.java.name, app.nextStartedService.component?.className)
        // Going back to home must stop the service.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        waitForText("Update Anime Indo Terbaru")
        assertEquals(DraveriaPlaybackService::class.java.name, app.nextStoppedService.component?.className)
    }

    @Test
    fun leavingWhileAVideoPlaysEntersPictureInPicture() {
        openNewestEpisode()
        // Leaving before the video is prepared must not enter picture-in-picture; leaving after
        // onPrepared must.
        val leave = { compose.runOnUiThread { getInstrumentation().callActivityOnUserLeaving(compose.activity) } }
        leave()
        assertFalse(compose.activity.isInPictureInPictureMode)
        shadowOf(video()).onPreparedListener.onPrepared(null)
        leave()
        assertTrue(compose.activity.isInPictureInPictureMode)
    }

    @Test
    fun inPictureInPictureTheWatchScreenShowsThePlayerAlone() {
        waitForText("Baca")
        // The mode is set while on home, so the watch screen opens already in it and must hide the
        // server picker, the episode buttons and the comments.
        enterPictureInPicture()
        openNewestEpisode()
        listOf("Server", "Lama", "Komentar").forEach { compose.onAllNodesWithText(it).assertCountEquals(0) }
    }
}
