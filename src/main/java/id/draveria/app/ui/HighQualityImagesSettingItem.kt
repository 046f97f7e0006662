/*
 * Displays the high quality images flag through a setting button and toggles it on the server when
 * tapped. The request is launched in the given scope. Only a successful reply, the updated
 * settings, is written into the shared state as Ready, so an error leaves the shown value
 * unchanged.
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

class HighQualityImagesSettingItem(
    private val settings: UserSettings,
    private val scope: CoroutineScope,
    private val api: DraveriaApiClient,
    private val state: MutableState<UiState<UserSettings>>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val highQualityImages = settings.highQualityImages

        SettingButton(
            "High quality images",
            highQualityImages,
            {
                scope.launch {
                    runCatching {
                        // The flipped value comes from the settings this item was built with, not
                        // from whatever the shared state currently holds.
                        api.updateSettings(
                            UpdateSettingsRequest(
                                highQualityImages = !settings.highQualityImages,
                            ),
                        )
                    }.onSuccess { state.value = UiState.Ready(it) }
                }
            },
        )
    }
}
