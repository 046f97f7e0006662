/*
 * Shows an episode's comments by handing the API client and episode slug to CommentBlock.
 */
package id.draveria.app.ui

import androidx.compose.runtime.Composable

import id.draveria.app.data.EpisodePayload
import id.draveria.app.data.DraveriaApiClient

@Composable
internal fun CommentItem(
    api: DraveriaApiClient,
    episode: EpisodePayload,
) {
    CommentBlock(api = api, slug = episode.slug)
}
