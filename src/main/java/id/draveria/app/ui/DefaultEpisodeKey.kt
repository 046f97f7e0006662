/*
 * Key function that maps every item, including null, to null.
 */
package id.draveria.app.ui

class DefaultEpisodeKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
