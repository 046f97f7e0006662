package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * The latest comics and series for the home screen.
 */
@Serializable
data class HomePayload(
    val comics: List<ComicCard> = emptyList(),
    val series: List<ComicCard> = emptyList()
)
