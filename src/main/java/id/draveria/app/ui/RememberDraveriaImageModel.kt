package id.draveria.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest
import id.draveria.app.data.DraveriaApiClient

/** A Coil request for an image path of the server. */
@Composable
internal fun rememberDraveriaImageModel(api: DraveriaApiClient, url: String): ImageRequest {
    val context = LocalContext.current
    return remember(api, url) {
        ImageRequest.Builder(context).data(api.mediaUrl(url)).build()
    }
}
