package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * One chapter of a comic; number may be blank.
 */
@Serializable
data class Chapter(
    val slug: String = "",
    val title: String = "",
    val number: String = "",
    val date: String = ""
)
