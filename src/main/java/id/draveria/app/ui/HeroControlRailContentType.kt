/*
 * Resolves the content type for a lazy-list index by passing items[index] to contentType.
 */
package id.draveria.app.ui

import id.draveria.app.data.ComicCard

class HeroControlRailContentType(
    private val contentType: Function1<ComicCard, Any?>,
    private val items: List<ComicCard>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
