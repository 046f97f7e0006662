/*
 * Renders one home-screen lazy-list item: a rail titled "Komik Trending" built from the first 18
 * entries of the payload's comics, where tapping a card calls openDetail with the navigation
 * controller. The tap handler is stored in composition memory inside a replace group. It is
 * rebuilt only when the nav instance changes or nothing is stored yet, so recompositions reuse the
 * same lambda. The whole call can be skipped when the change flags allow it, and trace events wrap
 * the work only while tracing runs.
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

internal class HomeDetailComicsRail(
    private val payload: HomePayload,
    private val api: DraveriaApiClient,
    private val nav: NavHostController,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips only when bit 16 is set and bit 1 is clear and the composer allows skipping:
        // changed 16 gives 16 and 17 = 16, while 17 gives 17 and never matches.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -237121297,
                changed,
                -1,
                "id.draveria.app.ui.HomeScreen.<anonymous>.<anonymous>.<anonymous> (DraveriaApp.kt:583)",
            )
        }
        // take(18) returns the whole list when comics holds fewer than 18 entries, and an empty
        // list when it is empty.
        val trending = payload.comics.take(18)
        composer.startReplaceGroup(2020133626)
        val navChanged = composer.changedInstance(nav)
        var onOpen: Any? = composer.rememberedValue()
        // Composer.Empty marks a slot with nothing remembered, so the first composition always
        // creates the handler.
        if (navChanged || onOpen === Composer.Empty) {
            onOpen = { detail: ComicCard ->
                openDetail(nav, detail)
                Unit
            }
            composer.updateRememberedValue(onOpen)
        }
        @Suppress("UNCHECKED_CAST")
        val onOpenDetail = onOpen as (ComicCard) -> Unit
        // The group must close before ContentRail so the remembered handler keeps its own slot
        // apart from the rail's.
        composer.endReplaceGroup()
        ContentRail(
            "Komik Trending",
            trending,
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
