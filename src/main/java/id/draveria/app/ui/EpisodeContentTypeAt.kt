/*
 * Adapts an item-based content-type function to index-based lookup over items.
 */
package id.draveria.app.ui

class EpisodeContentTypeAt(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
