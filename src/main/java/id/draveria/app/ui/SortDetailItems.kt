package id.draveria.app.ui

/**
 * Orders chapters or episodes, given newest first, by their number; one without a number ranks by its
 * position instead.
 */
internal fun <T> sortDetailItems(items: List<T>, order: DetailSortOrder, number: (T) -> String): List<T> {
    val entries = items.mapIndexed { index, item -> DetailSortEntry(item, index, number(item).trim().toDoubleOrNull()) }
    val oldestFirst = entries.sortedWith(compareBy({ it.value ?: (items.size - it.index).toDouble() }, { -it.index }))
    return (if (order == DetailSortOrder.Oldest) oldestFirst else oldestFirst.asReversed()).map { it.item }
}
