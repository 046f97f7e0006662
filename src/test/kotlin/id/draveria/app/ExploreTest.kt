/*
 * Checks the explore grid and the index against the stub's seed catalogue. It covers search, a
 * genre chip on home, the status and type menus, loading more, and the error screen with retry.
 * Results are checked by titles that must show and titles that must not, polled until both hold,
 * since the grid refreshes only after each server answer. Tabs are opened from home. Home's "Baca"
 * text marks it as loaded, and that text going away marks that the tab has opened.
 */
package id.draveria.app

import androidx.compose.ui.semantics.Role.Companion.Button
import androidx.compose.ui.semantics.SemanticsProperties.HorizontalScrollAxisRange
import androidx.compose.ui.semantics.SemanticsProperties.Role
import androidx.compose.ui.test.SemanticsMatcher.Companion.expectValue
import androidx.compose.ui.test.SemanticsMatcher.Companion.keyIsDefined
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import id.draveria.stub.StubServer
import org.junit.Test

/** Explore (search, genre, status/type filters, load more, retry) and the index. */
class ExploreTest : AppTest() {
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Waits until every title in [yes] shows and none in [no] does. */
    private fun showsOnly(yes: List<String>, no: List<String>) =
        compose.waitUntil(15_000) { yes.all(::shown) && no.none(::shown) }

    /** Opens a bottom bar tab once home has loaded, and waits until home has left. */
    private fun openTab(label: String) {
        waitForText("Baca")
        click(label)
        compose.waitUntil(15_000) { !shown("Baca") }
    }

    @Test
    fun searchNarrowsTheGridToMatches() {
        openTab("Jelajah")
        waitForText(KEDAI)
        check(shown("Indeks")) // the plain route keeps the bottom bar
        compose.onNode(hasSetTextAction()).performTextInput("giok")
        showsOnly(listOf("Naga Giok Terakhir"), listOf(KEDAI, "Klub Memasak Sore"))
    }

    @Test
    fun genreChipOnHomeOpensExploreFilteredByIt() {
        waitForText("Baca")
        scrollTo("Action")
        // Matches the horizontally scrolling row with Button-role children, so scrolling reaches a
        // chip further along that row.
        val chipRow = keyIsDefined(HorizontalScrollAxisRange) and hasAnyChild(expectValue(Role, Button))
        compose.onNode(chipRow).performScrollToNode(hasText("Slice of Life"))
        click("Slice of Life")
        // "Semua status" showing and "Baca" gone mean explore has replaced home.
        compose.waitUntil(15_000) { shown("Semua status") && !shown("Baca") }
        showsOnly(listOf(KEDAI, "Klub Memasak Sore"), listOf("Malam Merah Kota Lama", "Naga Giok Terakhir"))
    }

    @Test
    fun statusAndTypeFiltersNarrow() {
        openTab("Jelajah")
        waitForText(KEDAI)
        click("Semua status")
        click("Berjalan")
        showsOnly(listOf("Malam Merah Kota Lama", "Naga Giok Terakhir"), listOf(KEDAI, "Klub Memasak Sore"))
        click("Semua tipe")
        click("Manhwa")
        showsOnly(listOf("Malam Merah Kota Lama", "Pedang Senja"), listOf("Naga Giok Terakhir"))
    }

    @Test
    fun loadMoreAppendsTheNextPageUntilTheLast() {
        openTab("Jelajah")
        waitForText(KEDAI)
        // The stub sends six titles per page and reports more only while titles remain. The button
        // going away therefore shows that the second page was the last.
        scrollTo("Muat lagi")
        check(!shown("Surat untuk Hujan"))
        click("Muat lagi")
        compose.waitUntil(15_000) { !shown("Muat lagi") }
        scrollTo("Surat untuk Hujan")
        // Scrolling back to a first-page title shows that the new page was appended and did not
        // replace the first.
        scrollTo(KEDAI)
    }

    @Test
    fun errorThenRetryLoads() {
        waitForText("Baca")
        // The server is down only for the failing load and restarts in finally, so a failed wait
        // cannot leave it down for later tests. The restart also resets the seed.
        StubServer.stop()
        try {
            click("Jelajah")
            waitForText("Tidak dapat terhubung ke server.")
        } finally {
            startStub()
        }
        click("Coba lagi")
        waitForText(KEDAI)
    }

    @Test
    fun indexListsTheCatalogueAndATapOpensTheDetail() {
        openTab("Indeks")
        waitForText(KEDAI)
        scrollTo("Surat untuk Hujan")
        click("Surat untuk Hujan")
        waitForText("Dua sahabat pena", substring = true)
        // Back must return to the index, which must still list its titles for the second tap.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        scrollTo("Klub Memasak Sore")
        click("Klub Memasak Sore")
        waitForText("Empat siswa SMA", substring = true)
    }

    private companion object {
        const val KEDAI = "Kedai Kopi di Ujung Gang"
    }
}
