/*
 * Renders one home-screen lazy-list item: the payload's full series list shown as a rail titled
 * "Anime Indo Terbaru", with openDetail as the card tap action. The tap lambda is kept in
 * composition memory inside a replace group and recreated only when the nav controller instance
 * differs from the stored one or the slot is still empty. When the change flags and the composer
 * permit, the call returns at once through skipToGroupEnd. Trace start and end calls run only
 * while a trace is in progress.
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

internal class HomeDetailSeriesRail(
    private val payload: HomePayload,
    private val api: DraveriaApiClient,
    private val nav: NavHostController,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Example: changed 16 with composer.skipping true skips; changed 17 or 0 always renders,
        // since the masked value is then 17 or 0.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -491510704,
                changed,
                -1,
                "id.draveria.app.ui.HomeScreen.<anonymous>.<anonymous>.<anonymous> (DraveriaApp.kt:582)",
            )
        }
        // The list is passed unfiltered, so an empty series list reaches ContentRail as is.
        val series = payload.series
        composer.startReplaceGroup(2020129850)
        val navChanged = composer.changedInstance(nav)
        var onOpen: Any? = composer.rememberedValue()
        // Either condition rebuilds the lambda, so it always captures the nav controller currently
        // passed in.
        if (navChanged || onOpen === Composer.Empty) {
            onOpen = { detail: ComicCard ->
                openDetail(nav, detail)
                Unit
            }
            composer.updateRememberedValue(onOpen)
        }
        @Suppress("UNCHECKED_CAST")
        val onOpenDetail = onOpen as (ComicCard) -> Unit
        // Closing here, before ContentRail, keeps the stored lambda in its own group separate from
        // the rail's slots.
        composer.endReplaceGroup()
        ContentRail(
            "Anime Indo Terbaru",
            series,
            api,
            onOpenDetail,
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
