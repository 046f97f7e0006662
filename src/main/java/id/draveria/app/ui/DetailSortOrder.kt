/*
 * A two-value sort order; toggled flips Newest to Oldest and Oldest to Newest.
 */
package id.draveria.app.ui

internal enum class DetailSortOrder {
    Newest,
    Oldest;

    fun toggled(): DetailSortOrder {
        return if (this == Newest) Oldest else Newest
    }
}
