/*
 * Suspend login action that calls the API with the current field values, then navigates to profile
 * or shows a cleaned error message.
 */
package id.draveria.app.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient
import kotlinx.coroutines.CoroutineScope

internal class LoginSubmit(
    private val error: MutableState<String>,
    private val api: DraveriaApiClient,
    private val identifier: MutableState<String>,
    private val password: MutableState<String>,
    private val nav: NavHostController,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clears any earlier error before the request, so an old message does not stay visible
        // while it runs.
        error.value = ""
        runCatching { api.login(identifier.value, password.value) }
            .onSuccess { nav.navigate("profile") { popUpTo("home") } }
            .onFailure { error.value = it.cleanMessage() }
    }
}
