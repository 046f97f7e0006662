/*
 * Adapts an item-based key function to index-based lookup over the episode list.
 */
package id.draveria.app.ui

import id.draveria.app.data.SeriesEpisode

class EpisodeKeyAt(private val key: (Any?) -> Any?, private val items: List<SeriesEpisode>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
