/*
 * Flips the auto-bookmark setting through the API and publishes the returned settings as ready
 * state.
 */
package id.draveria.app.ui

import androidx.compose.runtime.MutableState

import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.UpdateSettingsRequest
import id.draveria.app.data.UserSettings

private suspend fun updateAutoBookmark(api: DraveriaApiClient, settings: UserSettings, state: MutableState<UiState<UserSettings>>) {
    val updated = api.updateSettings(UpdateSettingsRequest(autoBookmark = !settings.autoBookmark))
    // If updateSettings throws, this line is never reached and state keeps its old value.
    state.value = UiState.Ready(updated)
}
