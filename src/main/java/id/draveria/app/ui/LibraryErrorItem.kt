/*
 * Shows the library screen's error state as one lazy-list item, passing the error message and a
 * retry handler to ErrorSurface. The retry lambda captures only the state holder. Writing
 * UiState.Loading from it replaces whatever state the screen currently holds.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import id.draveria.app.data.LibraryPage

internal class LibraryErrorItem(
    private val value: UiState<LibraryPage>,
    private val state: MutableState<UiState<LibraryPage>>,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -140322619,
                changed,
                -1,
                "id.draveria.app.ui.LibraryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DraveriaApp.kt:1012)",
            )
        }
        // The cast throws ClassCastException unless value is a UiState.Error, so this item must
        // only be added while the state is an error.
        val message = (value as UiState.Error).message
        composer.startReplaceGroup(463544642)
        var onRetry: Any? = composer.rememberedValue()
        // No input is compared here, so the handler built on first composition is reused for as
        // long as this slot exists.
        if (onRetry === Composer.Empty) {
            // Retrying puts the screen back into loading
            onRetry = {
                state.value = UiState.Loading
            }
            composer.updateRememberedValue(onRetry)
        }
        @Suppress("UNCHECKED_CAST")
        val retry = onRetry as () -> Unit
        composer.endReplaceGroup()
        // The message and retry are passed together, so each error display offers the same way
        // back to loading.
        ErrorSurface(message, retry, null, composer, 48, 4)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
