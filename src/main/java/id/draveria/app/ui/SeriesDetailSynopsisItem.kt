/*
 * Shows the series description, or a fixed fallback message when the description is empty or
 * whitespace-only.
 */
package id.draveria.app.ui

import androidx.compose.runtime.Composable
import id.draveria.app.data.SeriesDetail

@Composable
internal fun SeriesDetailSynopsisItem(
    detail: SeriesDetail,
) {
    DetailSynopsisBlock(detail.description.ifBlank { "Sinopsis belum tersedia untuk anime ini." })
}
