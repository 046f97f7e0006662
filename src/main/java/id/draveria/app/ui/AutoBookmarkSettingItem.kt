/*
 * Shows the auto bookmark flag as a setting button, and a tap asks the server to flip it. The call
 * runs in the caller's scope. A successful response becomes the new Ready state, while any
 * exception is caught and dropped, so the state stays as it was.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.UpdateSettingsRequest
import id.draveria.app.data.UserSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AutoBookmarkSettingItem(
    private val settings: UserSettings,
    private val scope: CoroutineScope,
    private val api: DraveriaApiClient,
    private val state: MutableState<UiState<UserSettings>>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val autoBookmark = settings.autoBookmark

        SettingButton(
            "Auto bookmark",
            autoBookmark,
            {
                scope.launch {
                    runCatching {
                        // Sends the opposite of the settings snapshot passed to the constructor,
                        // not of the current state (true is sent as false), and sets only this one
                        // field.
                        api.updateSettings(
                            UpdateSettingsRequest(
                                autoBookmark = !settings.autoBookmark,
                            ),
                        )
                    }.onSuccess { state.value = UiState.Ready(it) }
                }
            },
        )
    }
}
