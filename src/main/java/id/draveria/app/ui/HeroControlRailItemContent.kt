package id.draveria.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import id.draveria.app.data.ComicCard
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.ui.theme.draveriaPrimary

/**
 * Draws one card of the rail; items and slides are separate lists, so each card is looked up in
 * slides.
 */
class HeroControlRailItemContent(
    private val items: List<ComicCard>,
    private val slides: List<ComicCard>,
    private val activeIndex: Int,
    private val onSelect: Function1<Int, Unit>,
    private val api: DraveriaApiClient
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or if (composer.changed(scope)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val card = items[index]
        composer.startReplaceGroup(-692998975)
        // indexOf uses equals and returns the first match, or -1 when the card is not a slide;
        // such a card is drawn inactive unless activeIndex is also -1.
        val slideIndex = slides.indexOf(card)
        val shapeModifier = Modifier.width(170.dp).clip(RoundedCornerShape(18.dp))
        // The active slide is tinted with the primary color, the others stay faintly white
        val tint: Color
        val tintAlpha: Float
        if (slideIndex == activeIndex) {
            tint = draveriaPrimary
            // The active card gets 14% primary over the clipped 170dp shape; others get 3.5%
            // white.
            tintAlpha = 0.14f
        } else {
            tint = Color.White
            tintAlpha = 0.035f
        }
        val backgroundModifier = shapeModifier.background(tint.copy(alpha = tintAlpha))
        composer.startReplaceGroup(-299438105)
        // Keyed on slideIndex rather than index, because the callback receives the slide position.
        val invalid = composer.changed(onSelect) or composer.changed(slideIndex)
        var onClick = composer.rememberedValue()
        if (invalid || onClick == Composer.Empty) {
            onClick = HeroSelectAction(onSelect, slideIndex)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        @Suppress("UNCHECKED_CAST")
        val clickableModifier = backgroundModifier.clickable(onClick = onClick as Function0<Unit>)
        val spacing = 10.dp
        val columnModifier = clickableModifier.padding(bottom = spacing)

        // Column layout node
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(columnModifier)
        // Stops with invalidApplier when the composer cannot receive layout nodes.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // Creates the node on first composition and reuses the existing one afterwards.
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        // The key hash is written to the node only when it is new or differs from the remembered
        // one.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        updater.set(materializedModifier, ComposeUiNode.SetModifier)

        // The cover fills the card width at a fixed 112dp height, cropped to fit.
        AsyncImage(
            rememberDraveriaImageModel(api, card.cover, 0, composer, 0, 4),
            card.title,
            Modifier.fillMaxWidth().height(112.dp),
            null,
            null,
            null,
            ContentScale.Crop,
            0.0f,
            null,
            0,
            false,
            null,
            composer,
            1573248,
            0,
            4024
        )
        // Titles are limited to two lines and end with an ellipsis when longer.
        Text(
            card.title,
            Modifier.padding(horizontal = spacing, vertical = 8.dp),
            0L,
            0L,
            null,
            FontWeight.SemiBold,
            null,
            0L,
            null,
            null,
            0L,
            TextOverflow.Ellipsis,
            false,
            2,
            0,
            null,
            null,
            composer,
            196656,
            3120,
            120796
        )
        // Closes the column node before the replace group opened for this item.
        composer.endNode()
        composer.endReplaceGroup()
    }
}
