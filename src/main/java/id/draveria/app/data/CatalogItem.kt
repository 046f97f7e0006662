package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * One title of the catalogue, comic or anime (kind).
 */
@Serializable
data class CatalogItem(
    val slug: String = "",
    val title: String = "",
    val cover: String = "",
    val kind: String = "comic",
    val type: String = "",
    val status: String = ""
)
