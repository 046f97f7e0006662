/*
 * Dismisses the splash in two steps: splashActive turns false after 1450 ms, then splashMounted
 * turns false 360 ms later, 1810 ms in total.
 */
package id.draveria.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SplashTimer(
    private val splashActive: MutableState<Boolean>,
    private val splashMounted: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1450)
        splashActive.value = false
        // During this gap the splash is inactive but still mounted.
        delay(360)
        splashMounted.value = false
    }
}
