package id.draveria.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import id.draveria.app.data.CommentItem
import id.draveria.app.ui.theme.draveriaPrimary
import id.draveria.app.ui.theme.draveriaSurface

/** One comment with its reply button, and its replies indented under it. */
@Composable
internal fun CommentThread(comment: CommentItem, onReply: (CommentItem) -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().background(draveriaSurface, RoundedCornerShape(10.dp)).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            joinNonBlank(listOf(comment.author, comment.createdAt.take(10))),
            color = draveriaPrimary,
            style = MaterialTheme.typography.bodySmall,
            fontWeight = FontWeight.SemiBold,
        )
        Text(comment.body)
        TextButton(onClick = { onReply(comment) }, contentPadding = PaddingValues(0.dp)) { Text("Balas") }
        comment.replies.forEach { CommentThread(it, onReply, Modifier.padding(start = 16.dp)) }
    }
}
