package id.draveria.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import id.draveria.app.data.CommentItem
import id.draveria.app.data.DraveriaApiClient
import kotlinx.coroutines.launch

/**
 * The comments of a title or an episode (slug): the send form,
 * the reply target and the list with the replies nested under their comment.
 */
@Composable
internal fun CommentBlock(api: DraveriaApiClient, slug: String) {
    // New for another slug; loads on entry and on each retry.
    val state = rememberUiState(slug) { api.comments(slug) }
    val body = rememberSaveable(slug) { mutableStateOf("") }
    val replyingTo = remember(slug) { mutableStateOf<CommentItem?>(null) }
    val sending = remember { mutableStateOf(false) }
    val submitError = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text("Komentar", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        replyingTo.value?.let { target ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Membalas ${target.author}", modifier = Modifier.weight(1f))
                TextButton(onClick = { replyingTo.value = null }) { Text("Batal") }
            }
        }
        OutlinedTextField(
            value = body.value,
            onValueChange = { body.value = it },
            placeholder = { Text("Tulis komentar...") },
            modifier = Modifier.fillMaxWidth(),
        )
        if (submitError.value.isNotBlank()) {
            Text(submitError.value, color = MaterialTheme.colorScheme.error)
        }
        Button(
            onClick = { scope.launch { submitComment(sending, submitError, api, slug, "", replyingTo, body, state) } },
            enabled = !sending.value && body.value.isNotBlank(),
            colors = draveriaPrimaryButtonColors(),
        ) { Text(if (sending.value) "Mengirim..." else "Kirim") }
        when (val current = state.value) {
            UiState.Loading -> CircularProgressIndicator()
            is UiState.Error -> ErrorSurface(current.message, onRetry = { state.value = UiState.Loading })
            is UiState.Ready -> if (current.value.items.isEmpty()) {
                Text("Belum ada komentar.")
            } else {
                current.value.items.forEach { CommentThread(it, onReply = { target -> replyingTo.value = target }) }
            }
        }
    }
}
