/*
 * Shows the message of an error state with a retry action that sets the shared explore state back
 * to Loading.
 */
package id.draveria.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable internal fun ExploreErrorItem(value: UiState<Unit>, exploreState: MutableState<UiState<Unit>>) {
    // Only an Error state may be passed here, because any other state fails this cast.
    val error = value as UiState.Error
    val onRetry = remember { { exploreState.value = UiState.Loading } }
    ErrorSurface(error.message, onRetry)
}
