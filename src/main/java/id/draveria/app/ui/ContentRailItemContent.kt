/*
 * Composes one card of a lazy content rail. It looks up the card at the index, remembers a click
 * action bound to that card, and draws ComicPoster with api, the card and that action. When scope
 * and index are reported unchanged and the composer allows it, nothing is recomposed.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import id.draveria.app.data.ComicCard
import id.draveria.app.data.DraveriaApiClient

class ContentRailItemContent(
    private val items: List<ComicCard>,
    private val api: DraveriaApiClient,
    private val onOpen: Function1<ComicCard, Unit>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Mask 0x93 is 128+16+2+1 and 146 is 128+16+2. Skipping therefore needs scope unchanged
        // (2), index unchanged (16), the 128 bit from changed, and the lowest bit clear.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // This throws IndexOutOfBoundsException when index is outside items.
        val card = items[index]
        composer.startReplaceGroup(-1663680391)
        composer.startReplaceGroup(-607855013)
        // Recreate the click action only when the callback or the card changes
        val invalid = composer.changed(onOpen) or composer.changed(card)
        var onClick = composer.rememberedValue()
        if (invalid || onClick == Composer.Empty) {
            onClick = ContentRailOpenAction(onOpen, card)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        @Suppress("UNCHECKED_CAST")
        ComicPoster(api, card, onClick as Function0<Unit>, null, composer, 0, 8)
        composer.endReplaceGroup()
    }
}
