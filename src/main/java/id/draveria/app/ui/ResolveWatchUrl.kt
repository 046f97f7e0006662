/*
 * Turns a raw watch URL into a media URL, either directly or through a video-source lookup.
 */
package id.draveria.app.ui

import id.draveria.app.data.DraveriaApiClient

internal suspend fun resolveWatchUrl(rawUrl: String, direct: Boolean, api: DraveriaApiClient): String {
    if (rawUrl.isBlank()) return ""

    if (direct) return api.mediaUrl(rawUrl)

    // A non-direct URL without the proxy path throws IllegalStateException via error.
    if (!rawUrl.contains("/api/video-source/")) {
        error("Server ini belum tersedia lewat proxy video Draveria.")
    }

    val sourcePayload = api.videoSource(rawUrl)
    return api.mediaUrl(sourcePayload.url)
}
