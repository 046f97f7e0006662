package id.draveria.app.data

import kotlinx.serialization.Serializable

/**
 * Credentials for login; identifier is a name or an email.
 */
@Serializable
data class LoginRequest(
    val identifier: String = "",
    val password: String = ""
)
