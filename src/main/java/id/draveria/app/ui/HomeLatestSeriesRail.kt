/*
 * Renders one home-screen lazy-list item: the payload's whole series list as a rail titled "Update
 * Anime Indo Terbaru", with taps handled by openLatest. The tap lambda is remembered inside a
 * replace group and rebuilt only when the nav controller instance changes or the slot is still
 * Composer.Empty. Recomposition is skipped entirely when the masked change flags equal 16 and the
 * composer is skipping. Trace events surround the body only while tracing is in progress.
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

internal class HomeLatestSeriesRail(
    private val payload: HomePayload,
    private val api: DraveriaApiClient,
    private val nav: NavHostController,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // For example, changed 48 masks to 16 and can skip, while changed 49 masks to 17 and
        // always renders.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                271657517,
                changed,
                -1,
                "id.draveria.app.ui.HomeScreen.<anonymous>.<anonymous>.<anonymous> (DraveriaApp.kt:585)",
            )
        }
        // The same series list also feeds the detail rail; here its taps go to openLatest instead.
        val series = payload.series
        composer.startReplaceGroup(2020141146)
        val navChanged = composer.changedInstance(nav)
        var onOpen: Any? = composer.rememberedValue()
        // The new lambda captures the current nav, so a replaced controller is never reached
        // through a stale handler.
        if (navChanged || onOpen === Composer.Empty) {
            onOpen = { detail: ComicCard ->
                openLatest(nav, detail)
                Unit
            }
            composer.updateRememberedValue(onOpen)
        }
        @Suppress("UNCHECKED_CAST")
        val onOpenLatest = onOpen as (ComicCard) -> Unit
        // Closing before ContentRail keeps this group holding only the remembered lambda.
        composer.endReplaceGroup()
        ContentRail(
            "Update Anime Indo Terbaru",
            series,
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
