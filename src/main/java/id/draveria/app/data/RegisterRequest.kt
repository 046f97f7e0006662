package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * A new account.
 */
@Serializable
data class RegisterRequest(
    val name: String = "",
    val email: String = "",
    val password: String = ""
)
