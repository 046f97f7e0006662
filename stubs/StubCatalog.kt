/*
 * Part of the replacement of the app's server in stubs/ (not the real server): the seed catalogue of
 * comics and series, read from /seed.json, and its answers in the app's shapes.
 */
package id.draveria.stub

import id.draveria.app.data.*
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

/** A chapter (pages = how many page images) or an episode (servers to play it from) of the seed. */
@Serializable
internal class SeedPart(
    val slug: String,
    val title: String,
    val number: String = "",
    val date: String = "",
    val pages: Int = 0,
    val servers: List<EpisodeServer> = emptyList(),
)

/** A comic (chapters) or series (episodes) of the seed; mature titles hide from users with the mature filter on. */
@Serializable
internal class SeedTitle(
    val slug: String,
    val title: String,
    val cover: String = "",
    val type: String = "",
    val status: String = "",
    val description: String = "",
    val genres: List<String> = emptyList(),
    val info: Map<String, String> = emptyMap(),
    val mature: Boolean = false,
    val chapters: List<SeedPart> = emptyList(),
    val episodes: List<SeedPart> = emptyList(),
) {
    /** "comic" or "anime", from the seed list the title came from. */
    @Transient var kind: String = "comic"

    /** Chapters or episodes, newest first. */
    val parts: List<SeedPart> get() = (chapters + episodes).sortedByDescending { it.number.toDoubleOrNull() ?: 0.0 }
}

@Serializable
internal class Seed(val comics: List<SeedTitle> = emptyList(), val series: List<SeedTitle> = emptyList())

/** The read-only catalogue from /seed.json on the class path, and its answers in the app's shapes. */
internal object StubCatalog {
    val titles: List<SeedTitle>

    init {
        val text = StubCatalog::class.java.getResourceAsStream("/seed.json")?.use { it.readBytes().decodeToString() }
            ?: error("seed.json is not on the class path")
        val seed = Json { ignoreUnknownKeys = true }.decodeFromString(Seed.serializer(), text)
        seed.series.forEach { it.kind = "anime" }
        titles = seed.comics + seed.series
    }

    fun title(slug: String?): SeedTitle? = titles.find { it.slug == slug }

    fun title(slug: String?, kind: String): SeedTitle? = title(slug)?.takeIf { it.kind == kind }

    /** The chapter (kind "comic") or episode (kind "anime") with this slug, with its title. */
    fun part(slug: String?, kind: String): Pair<SeedTitle, SeedPart>? = titles.filter { it.kind == kind }
        .firstNotNullOfOrNull { t -> t.parts.find { it.slug == slug }?.let { t to it } }

    fun genres(): List<String> = titles.flatMap { it.genres }.distinct().sorted()

    /** True when filter is blank or "All", or names value (Berjalan = Ongoing, Selesai = Complete), ignoring case. */
    fun fits(filter: String?, value: String): Boolean {
        val wanted = filter?.trim().orEmpty()
        val mapped = when (wanted.lowercase()) { "berjalan" -> "Ongoing"; "selesai" -> "Complete"; else -> wanted }
        return wanted.isEmpty() || wanted.equals("All", true) || mapped.equals(value, true)
    }

    fun search(from: List<SeedTitle>, q: String?, genre: String?, status: String?, type: String?): List<SeedTitle> =
        from.filter { t ->
            (q.isNullOrBlank() || t.title.contains(q.trim(), true)) &&
                (genre.isNullOrBlank() || t.genres.any { it.equals(genre.trim(), true) || slugOf(it) == genre.trim() }) &&
                fits(status, t.status) && fits(type, t.type)
        }.sortedBy { it.title.lowercase() }

    fun latestDate(t: SeedTitle): String = t.parts.maxOfOrNull { it.date }.orEmpty()

    fun card(t: SeedTitle): ComicCard = t.parts.firstOrNull()
        .let { ComicCard(t.slug, t.title, t.cover, t.kind, t.type, it?.slug.orEmpty(), it?.title.orEmpty()) }

    fun item(t: SeedTitle) = CatalogItem(t.slug, t.title, t.cover, t.kind, t.type, t.status)

    fun comicDetail(t: SeedTitle) = ComicDetail(
        t.slug, t.title, t.cover, t.type, t.status, t.description, t.genres.map(::genre), t.info,
        t.parts.map { Chapter(it.slug, it.title, it.number, it.date) },
    )

    fun seriesDetail(t: SeedTitle) = SeriesDetail(
        t.slug, t.title, t.cover, t.status, t.description, t.genres.map(::genre), t.info, episodes(t),
    )

    /** prevSlug is the older chapter, nextSlug the newer one. */
    fun chapterPayload(t: SeedTitle, c: SeedPart): ChapterPayload {
        val parts = t.parts
        val at = parts.indexOf(c)
        return ChapterPayload(
            c.slug, c.title, t.slug, t.title, (1..c.pages).map { "/media/page/${c.slug}-$it.png" },
            parts.getOrNull(at + 1)?.slug.orEmpty(), parts.getOrNull(at - 1)?.slug.orEmpty(),
        )
    }

    fun episodePayload(t: SeedTitle, e: SeedPart) = EpisodePayload(e.slug, e.title, t.slug, t.title, e.servers, episodes(t))

    private fun episodes(t: SeedTitle) = t.parts.map { SeriesEpisode(it.slug, it.title, it.number, it.date) }

    private fun genre(name: String) = Genre(slugOf(name), name)

    private fun slugOf(name: String) = name.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')
}
