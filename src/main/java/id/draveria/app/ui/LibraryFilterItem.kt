/*
 * Renders the library filter panel as one lazy-list item, reading section, type and status from
 * three mutable states and writing user choices back into them. The status choices depend on the
 * section: "favorites" offers English labels, while any other section offers Indonesian ones.
 * Changing section resets status to "All", which both lists share. Each change handler is
 * remembered in its own replace group and built only once, because it captures only the state
 * holders. Writing to these states triggers recomposition, which feeds the new values back into
 * the panel.
 */
package id.draveria.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class LibraryFilterItem(
    private val sectionState: MutableState<String>,
    private val typeState: MutableState<String>,
    private val statusState: MutableState<String>,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -605135900,
                changed,
                -1,
                "id.draveria.app.ui.LibraryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DraveriaApp.kt:996)",
            )
        }
        val section = sectionState.value
        val type = typeState.value
        val status = statusState.value
        // Example: section "favorites" gives All, Ongoing, Complete; any other section, such as
        // one named by the caller for a catalog view, gives All, Berjalan, Selesai.
        val statuses =
            if (sectionState.value == "favorites") listOf("All", "Ongoing", "Complete") else listOf("All", "Berjalan", "Selesai")
        composer.startReplaceGroup(463530570)
        var onSection: Any? = composer.rememberedValue()
        if (onSection === Composer.Empty) {
            // Switching section resets the status filter
            onSection = { value: String ->
                sectionState.value = value
                statusState.value = "All"
            }
            composer.updateRememberedValue(onSection)
        }
        @Suppress("UNCHECKED_CAST")
        val onSectionChange = onSection as (String) -> Unit
        composer.endReplaceGroup()
        // Each handler has its own group and slot, so the three remembered lambdas never overwrite
        // one another.
        composer.startReplaceGroup(463534836)
        var onType: Any? = composer.rememberedValue()
        if (onType === Composer.Empty) {
            // Changing type leaves section and status untouched, unlike a section change.
            onType = { value: String ->
                typeState.value = value
            }
            composer.updateRememberedValue(onType)
        }
        @Suppress("UNCHECKED_CAST")
        val onTypeChange = onType as (String) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(463536502)
        var onStatus: Any? = composer.rememberedValue()
        if (onStatus === Composer.Empty) {
            onStatus = { value: String ->
                statusState.value = value
            }
            composer.updateRememberedValue(onStatus)
        }
        @Suppress("UNCHECKED_CAST")
        val onStatusChange = onStatus as (String) -> Unit
        composer.endReplaceGroup()
        // Statuses is recomputed on every recomposition from the current section, so the panel
        // always gets a list that matches the section passed with it.
        LibraryFilterPanel(
            section,
            type,
            status,
            statuses,
            onSectionChange,
            onTypeChange,
            onStatusChange,
            composer,
            1794048,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
