package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * One page of catalogue results; hasMore tells whether a next page exists.
 */
@Serializable
data class CatalogPage(
    val items: List<CatalogItem> = emptyList(),
    val page: Int = 1,
    val hasMore: Boolean = false
)
