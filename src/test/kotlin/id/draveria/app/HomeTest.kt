/*
 * Checks the home screen built from the stub's data: its rail headings and titles, the hero banner
 * following the chosen slide, and the error screen with retry when the server is down. bannerShows
 * tells the banner's title from other nodes with the same text by requiring a sibling with the
 * text "Baca".
 */
package id.draveria.app

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import id.draveria.stub.StubServer
import org.junit.Test

class HomeTest : AppTest() {
    private fun bannerShows(title: String) =
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasText(title) and hasAnySibling(hasText("Baca"))).fetchSemanticsNodes().isNotEmpty()
        }

    @Test
    fun homeShowsTheServersRailsAndTitles() {
        waitForText("Pedang Senja")
        listOf("Populer", "Sorotan Utama", "Komik Trending", "Update Komik Terbaru", "Anime Indo Terbaru", "Update Anime Indo Terbaru")
            .forEach { scrollTo(it) }
        waitForText("Klub Memasak Sore")
    }

    @Test
    fun selectingAHeroSlideChangesTheBanner() {
        bannerShows("Pedang Senja")
        // The banner shows the first slide, so the second slide's first node is its card in the hero rail.
        click("Naga Giok Terakhir")
        bannerShows("Naga Giok Terakhir")
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoadsAgain() {
        waitForText("Pedang Senja")
        StubServer.stop()
        try {
            // Recreating the activity makes home load again, this time with no server to answer.
            compose.activityRule.scenario.recreate()
            waitForText("Tidak dapat terhubung ke server.")
        } finally {
            startStub()
        }
        click("Coba lagi")
        waitForText("Pedang Senja")
    }
}
