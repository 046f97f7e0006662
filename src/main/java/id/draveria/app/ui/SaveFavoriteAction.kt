/*
 * Saves the series to the library, then loads its favorite status into the shared state. Failures
 * from either call are caught and never reach the caller.
 */
package id.draveria.app.ui

import androidx.compose.runtime.MutableState
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.SeriesDetail

internal class SaveFavoriteAction(
    private val api: DraveriaApiClient,
    private val detail: SeriesDetail,
    private val favoriteState: MutableState<FavoriteUi>,
) {
    suspend operator fun invoke() {
        // The favorite status is only refreshed once the library entry was saved.
        runCatching { api.saveLibrary(detail.toLibraryRequest()) }
            .onFailure { return }

        // If the status fetch fails, the state keeps its previous value.
        runCatching { api.favoriteStatus(detail.slug) }.onSuccess { status ->
            favoriteState.value = FavoriteUi(status.favorited, status.count)
        }
    }

}
