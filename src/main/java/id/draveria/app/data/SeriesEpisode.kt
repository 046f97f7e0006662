package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * One episode of a series; number may be blank.
 */
@Serializable
data class SeriesEpisode(
    val slug: String = "",
    val title: String = "",
    val number: String = "",
    val date: String = ""
)
