/*
 * Click handler object that opens the menu item's path through the context's openWebUrl.
 */
package id.draveria.app.ui

import android.content.Context

internal class WebMenuItemAction(
    private val context: Context,
    private val item: WebMenuItem,
) : () -> Unit {

    override fun invoke() {
        context.openWebUrl(item.path)
    }
}
