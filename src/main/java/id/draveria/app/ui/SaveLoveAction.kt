/*
 * Sends a love request for the series and swallows any failure. The shared love state is replaced
 * with the returned flag and count only when the request succeeds.
 */
package id.draveria.app.ui

import androidx.compose.runtime.MutableState
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.SeriesDetail

internal class SaveLoveAction(
    private val api: DraveriaApiClient,
    private val detail: SeriesDetail,
    private val loveState: MutableState<LoveUi>,
) {
    suspend operator fun invoke() {
        runCatching { api.love(detail.toLoveRequest()) }.onSuccess { status ->
            loveState.value = LoveUi(status.loved, status.count)
        }
    }
}
