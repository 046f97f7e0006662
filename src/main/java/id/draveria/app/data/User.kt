package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * A signed-in account as the server describes it.
 */
@Serializable
data class User(
    val id: String = "",
    val name: String = "",
    val email: String = ""
)
