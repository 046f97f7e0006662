/*
 * Draws the explore grid's search box, bound both ways to the shared query state.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/** Search field item in the explore grid. */
internal class ExploreSearchField(
    private val query: MutableState<String>,
) {
    @Composable
    fun LazyGridItemScope.invoke() {
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("Cari komik") },
        )
    }
}
