package id.draveria.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * A screen's load state, new for other keys. It loads whenever it is set back to Loading: first on
 * entry, then on each retry.
 */
@Composable
internal fun <T> rememberUiState(vararg keys: Any?, load: suspend () -> T): MutableState<UiState<T>> {
    val state = remember(*keys) { mutableStateOf<UiState<T>>(UiState.Loading) }
    LaunchedEffect(state.value, *keys) {
        if (state.value != UiState.Loading) return@LaunchedEffect
        state.value = runCatching { load() }.fold({ UiState.Ready(it) }, { UiState.Error(it.cleanMessage()) })
    }
    return state
}
