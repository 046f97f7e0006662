/*
 * Holds an authentication reply decoded with kotlinx.serialization; absent fields fall back to an
 * empty expiry string and a default User.
 */
package id.draveria.app.data

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val expiresAt: String = "",
    val user: User = User()
)
