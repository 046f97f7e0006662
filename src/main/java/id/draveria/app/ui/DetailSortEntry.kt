/*
 * Pairs an item with its position and an optional numeric sort value.
 */
package id.draveria.app.ui

internal data class DetailSortEntry<T>(
    val item: T,
    val index: Int,
    val value: Double?
)
