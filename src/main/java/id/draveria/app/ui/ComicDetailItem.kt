/*
 * Shows a comic's cover, title and a type/status line built by joinNonBlank, with a row of
 * favourite, love and share actions below. The row reads the caller's favourite and love states.
 * Each tap launches a request on the given coroutine scope and writes its result back into those
 * states, so Compose redraws the counts. A failed request is swallowed by runCatching and leaves
 * the shown values unchanged.
 */
package id.draveria.app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import id.draveria.app.data.ComicDetail
import id.draveria.app.data.DraveriaApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ComicDetailItem(
    private val api: DraveriaApiClient,
    private val detail: ComicDetail,
    private val scope: CoroutineScope,
    private val context: Context,
    private val favorite: MutableState<FavoriteUi>,
    private val love: MutableState<LoveUi>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        DetailHeader(
            api,
            detail.cover,
            detail.title,
            joinNonBlank(listOf(detail.type, detail.status)),
        ) {
            // Reading both states inside this content block subscribes it to them, so a later
            // write from a tap recomposes the row with the new flags and counts.
            val currentFavorite = favorite.value
            val currentLove = love.value
            ActionRow(
                favorited = currentFavorite.favorited,
                favoriteCount = currentFavorite.count,
                loved = currentLove.loved,
                loveCount = currentLove.count,
                onFavorite = {
                    scope.launch {
                        // The favourite status is only refreshed once the library entry was saved.
                        runCatching { api.saveLibrary(detail.toLibraryRequest()) }
                            .onSuccess {
                                // If saveLibrary throws, this status request never runs and the
                                // favourite state keeps its old value.
                                runCatching { api.favoriteStatus(detail.slug) }.onSuccess {
                                    favorite.value = FavoriteUi(
                                        it.favorited,
                                        it.count,
                                    )
                                }
                            }
                    }
                },
                onLove = {
                    scope.launch {
                        // The love response itself carries the new flag and count, so one call is
                        // enough here, unlike the two-step favourite path.
                        runCatching { api.love(detail.toLoveRequest()) }
                            .onSuccess {
                                love.value =
                                    LoveUi(it.loved, it.count)
                            }
                    }
                },
                onShare = {
                    share(
                        context,
                        "https://reader.example/komik/${detail.slug}",
                    )
                },
            )
        }
    }
}
