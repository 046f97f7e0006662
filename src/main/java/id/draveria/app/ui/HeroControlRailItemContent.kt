/*
 * Composes one 170dp-wide card of the hero control rail. The card is tinted according to whether
 * its position in slides equals activeIndex, and a tap reports that position to onSelect. Its
 * cover and title sit in a Column that is built in a composable lambda and run with this invoke's
 * composer. Composition is skipped when scope and index are reported unchanged.
 */
package id.draveria.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import id.draveria.app.data.ComicCard
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.ui.theme.draveriaPrimary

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
        // Mask 0x93 is 128+16+2+1 and 146 is 128+16+2. Skipping therefore needs scope and index
        // unchanged (2 and 16), the 128 bit from changed, and the lowest bit clear.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val card = items[index]
        composer.startReplaceGroup(-692998975)
        // indexOf gives -1 when the card is not in slides. The tint is then active only if
        // activeIndex is also -1, and a click passes -1 to onSelect.
        val slideIndex = slides.indexOf(card)
        // Clipping before background and clickable keeps both the tint and the press indication
        // inside the 18dp rounded corners.
        val shapeModifier = Modifier.width(170.dp).clip(RoundedCornerShape(18.dp))
        // The active slide is tinted with the primary color, the others stay faintly white
        val tint: Color
        val tintAlpha: Float
        if (slideIndex == activeIndex) {
            tint = draveriaPrimary
            tintAlpha = 0.14f
        } else {
            tint = Color.White
            tintAlpha = 0.035f
        }
        val backgroundModifier = shapeModifier.background(tint.copy(alpha = tintAlpha))
        composer.startReplaceGroup(-299438105)
        // Using or instead of || runs both changed calls on every pass. The action is rebuilt when
        // onSelect or slideIndex changes.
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
        // Padding comes after clickable, so the 10dp bottom gap is part of the tappable area.
        val columnModifier = clickableModifier.padding(bottom = spacing)

        // The card's column, composed through one composable lambda with this composer: library
        // composables cannot be called with an explicit composer.
        val column: @Composable () -> Unit = {
            Column(columnModifier, Arrangement.Top, Alignment.Start) {
                // The cover is cropped to fill the card width at 112dp tall.
                AsyncImage(
                    model = rememberDraveriaImageModel(api, card.cover),
                    contentDescription = card.title,
                    modifier = Modifier.fillMaxWidth().height(112.dp),
                    contentScale = ContentScale.Crop,
                )
                // The title uses the same 10dp horizontal inset and is cut off with an ellipsis
                // after two lines.
                Text(
                    card.title,
                    Modifier.padding(horizontal = spacing, vertical = 8.dp),
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        (column as (Composer, Int) -> Unit)(composer, 0)
        composer.endReplaceGroup()
    }
}
