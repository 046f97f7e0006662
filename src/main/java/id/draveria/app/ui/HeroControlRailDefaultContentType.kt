/*
 * A fallback content type that yields null for whatever item it gets.
 */
package id.draveria.app.ui

object HeroControlRailDefaultContentType : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
