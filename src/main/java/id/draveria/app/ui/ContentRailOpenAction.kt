/*
 * A zero-argument click action that calls onOpen with the one card it was built for.
 */
package id.draveria.app.ui

import id.draveria.app.data.ComicCard

internal class ContentRailOpenAction(
    private val onOpen: Function1<ComicCard, Unit>,
    private val item: ComicCard
) : Function0<Unit> {

    override fun invoke(): Unit {
        return onOpen(item)
    }
}
