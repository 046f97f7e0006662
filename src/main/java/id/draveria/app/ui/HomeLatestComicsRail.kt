/*
 * Renders one home-screen lazy-list item: every comic in the payload shown as a rail titled
 * "Update Komik Terbaru", where a tap calls openLatest rather than openDetail. The handler lambda
 * lives in composition memory within a replace group and is replaced only when the nav controller
 * instance changes or nothing has been stored yet. A call whose masked change flags equal 16
 * returns early through skipToGroupEnd if the composer is skipping. Tracing brackets the body only
 * while a trace is active.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavHostController

import id.draveria.app.data.ComicCard
import id.draveria.app.data.HomePayload
import id.draveria.app.data.DraveriaApiClient

internal class HomeLatestComicsRail(
    private val payload: HomePayload,
    private val api: DraveriaApiClient,
    private val nav: NavHostController,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Masking with 17 keeps bits 1 and 16; only the value 16, meaning bit 1 clear, lets the
        // body be skipped.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                17268110,
                changed,
                -1,
                "id.draveria.app.ui.HomeScreen.<anonymous>.<anonymous>.<anonymous> (DraveriaApp.kt:584)",
            )
        }
        // Unlike the trending rail, no take limit is applied here, so every comic is passed on.
        val comics = payload.comics
        composer.startReplaceGroup(2020137306)
        val navChanged = composer.changedInstance(nav)
        var onOpen: Any? = composer.rememberedValue()
        // On first composition the slot holds Composer.Empty, so the lambda is always built at
        // least once.
        if (navChanged || onOpen === Composer.Empty) {
            onOpen = { detail: ComicCard ->
                openLatest(nav, detail)
                Unit
            }
            composer.updateRememberedValue(onOpen)
        }
        @Suppress("UNCHECKED_CAST")
        val onOpenLatest = onOpen as (ComicCard) -> Unit
        // Ending the group before ContentRail keeps the stored lambda apart from whatever the rail
        // remembers.
        composer.endReplaceGroup()
        ContentRail(
            "Update Komik Terbaru",
            comics,
            api,
            onOpenLatest,
            null,
            composer,
            6,
            16,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
