/*
 * A click action that reports its fixed slide index to onSelect.
 */
package id.draveria.app.ui

internal class HeroSelectAction(
    private val onSelect: Function1<Int, Unit>,
    private val index: Int
) : Function0<Unit> {

    override fun invoke(): Unit {
        return onSelect(index)
    }
}
