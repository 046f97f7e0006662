/*
 * Key function that returns null for every item, whatever its value.
 */
package id.draveria.app.ui

object NoItemKey : Function1<Any?, Any?> {

    override fun invoke(item: Any?): Any? {
        return null
    }

}
