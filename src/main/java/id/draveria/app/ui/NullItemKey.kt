/*
 * Item key function that returns null for every item it receives.
 */
package id.draveria.app.ui

private object NullItemKey : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
