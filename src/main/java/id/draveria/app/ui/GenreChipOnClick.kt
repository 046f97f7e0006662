package id.draveria.app.ui

// Click handler of a genre chip: reports the chip's genre.
internal class GenreChipOnClick(private val onSelect: (String) -> Unit, private val genre: String) : () -> Unit {
    override fun invoke() {
        // The genre is fixed at construction, so each chip reports its own.
        onSelect(genre)
    }
}
