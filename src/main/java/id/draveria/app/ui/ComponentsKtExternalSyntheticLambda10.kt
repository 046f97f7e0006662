package id.draveria.app.ui

import androidx.compose.runtime.Composer

/**
 * Holds every argument and forwards them, with the composer and force flag, to
 * invokeComponentsLambda10 on each call.
 */
class ComponentsKtExternalSyntheticLambda10(
    private val isEnabled: Boolean,
    private val size: Int,
    private val isSelected: Boolean,
    private val position: Int,
    private val onFirst: Function0<Unit>,
    private val onSecond: Function0<Unit>,
    private val onThird: Function0<Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int): Unit {
        return invokeComponentsLambda10(
            isEnabled,
            size,
            isSelected,
            position,
            onFirst,
            onSecond,
            onThird,
            changed,
            composer,
            force
        )
    }
}
