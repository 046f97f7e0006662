package id.draveria.app.ui

import androidx.compose.runtime.Composer

/**
 * Holds every argument and forwards them, with the composer and force flag, to
 * invokeReaderChapterControls on each call.
 */
class ReaderChapterControlsLambda(
    private val hasPrevious: Boolean,
    private val pageCount: Int,
    private val hasNext: Boolean,
    private val page: Int,
    private val onPrevious: Function0<Unit>,
    private val onComic: Function0<Unit>,
    private val onNext: Function0<Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int): Unit {
        return invokeReaderChapterControls(
            hasPrevious,
            pageCount,
            hasNext,
            page,
            onPrevious,
            onComic,
            onNext,
            changed,
            composer,
            force
        )
    }
}
