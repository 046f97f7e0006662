package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * One page of a library section.
 */
@Serializable
data class LibraryPage(
    val items: List<LibraryItem> = emptyList(),
    val page: Int = 1,
    val hasMore: Boolean = false
)
