/*
 * Turns an optional per-string key function into index-based form, or returns null.
 */
package id.draveria.app.ui

internal fun filterItemsKey(key: ((item: String) -> Any)?, items: List<String>): ((index: Int) -> Any)? {
    if (key == null) return null
    return { index: Int -> key(items[index]) }
}
