package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * A comic or a series as shown in a home rail; latestSlug names its newest chapter or episode.
 */
@Serializable
data class ComicCard(
    val slug: String = "",
    val title: String = "",
    val cover: String = "",
    val kind: String = "comic",
    val type: String = "",
    val latestSlug: String = "",
    val latestLabel: String = ""
)
