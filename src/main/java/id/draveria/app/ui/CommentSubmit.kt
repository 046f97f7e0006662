/*
 * Sends a chapter comment, optionally as a reply, and on success clears the draft and reloads the
 * comment list into the screen state; a send failure only sets the error text.
 */
package id.draveria.app.ui

import androidx.compose.runtime.MutableState
import id.draveria.app.data.CommentItem
import id.draveria.app.data.CommentPage
import id.draveria.app.data.CommentRequest
import id.draveria.app.data.DraveriaApiClient

internal suspend fun submitComment(
    sending: MutableState<Boolean>,
    submitError: MutableState<String>,
    api: DraveriaApiClient,
    comicSlug: String,
    chapterSlug: String,
    replyingTo: MutableState<CommentItem?>,
    body: MutableState<String>,
    state: MutableState<UiState<CommentPage>>,
) {
    sending.value = true
    // Clears the previous error first so a stale message does not linger during a retry.
    submitError.value = ""
    runCatching {
        api.sendComment(
            CommentRequest(
                comicSlug,
                chapterSlug,
                replyingTo.value?.id.orEmpty(),
                body.value,
            ),
        )
    }.onSuccess {
        body.value = ""
        replyingTo.value = null
        // The comment is sent: a failed reload shows on the list, with its retry.
        state.value = runCatching { UiState.Ready(api.comments(comicSlug, chapterSlug)) }
            .getOrElse { UiState.Error(it.cleanMessage()) }
    }.onFailure {
        submitError.value = it.cleanMessage()
    }
    // Reached on both outcomes, since failures are caught above.
    sending.value = false
}
