/*
 * Click action that navigates to the nonton route built from one episode's slug.
 */
package id.draveria.app.ui

import androidx.navigation.NavHostController

import id.draveria.app.data.SeriesEpisode

internal class WatchEpisodeAction(private val nav: NavHostController, private val episode: SeriesEpisode) : () -> Unit {
    override fun invoke() = nav.navigate("nonton/${episode.slug}")
}
