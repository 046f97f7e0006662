package id.draveria.app.ui

/** What a screen shows of one load: progress, the loaded value, or the error's message. */
sealed interface UiState<out T> {
    data object Loading : UiState<Nothing>

    data class Ready<T>(val value: T) : UiState<T>

    data class Error(val message: String) : UiState<Nothing>
}
