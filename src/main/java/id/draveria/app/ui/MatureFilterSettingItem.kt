/*
 * Binds the mature filter flag to a setting button. Tapping it launches a settings update with the
 * opposite value in the caller's scope. The server's returned settings replace the shared state as
 * Ready, and runCatching swallows any failure, so nothing changes on screen.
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

class MatureFilterSettingItem(
    private val settings: UserSettings,
    private val scope: CoroutineScope,
    private val api: DraveriaApiClient,
    private val state: MutableState<UiState<UserSettings>>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val matureFilter = settings.matureFilter

        SettingButton(
            "Mature filter",
            matureFilter,
            {
                scope.launch {
                    runCatching {
                        // Only matureFilter is set in the request, negated from the constructor's
                        // settings (false is sent as true).
                        api.updateSettings(
                            UpdateSettingsRequest(
                                matureFilter = !settings.matureFilter,
                            ),
                        )
                    }.onSuccess { state.value = UiState.Ready(it) }
                }
            },
        )
    }
}
