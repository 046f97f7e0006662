package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * The message the server sends with a refused call.
 */
@Serializable
data class ErrorBody(
    val message: String = ""
)
