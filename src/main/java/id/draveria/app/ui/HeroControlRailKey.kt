/*
 * Gives the lazy list a key for each index by applying key to that card.
 */
package id.draveria.app.ui

import id.draveria.app.data.ComicCard

class HeroControlRailKey(
    private val key: Function1<ComicCard, Any>,
    private val items: List<ComicCard>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
