/*
 * Shows the series genres and info under a fixed heading.
 */
package id.draveria.app.ui

import androidx.compose.runtime.Composable
import id.draveria.app.data.SeriesDetail

@Composable
internal fun SeriesDetailInfoItem(
    detail: SeriesDetail,
) {
    DetailInfoBlock("Info Anime", detail.genres, detail.info)
}
