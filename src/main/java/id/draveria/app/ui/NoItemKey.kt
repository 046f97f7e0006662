package id.draveria.app.ui

/**
 * Key or content-type function that returns null for every item, whatever the input.
 */
object NoItemKey : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return null
    }

}
