// Stand-in backend (see StandInServer.kt): the sermons part's calls (DallatixService) — sermons,
// series, their categories, the audio token and the play reports.
package standin

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID

object SermonRoutes {

    class Category(val id: Int, val title: String)

    class Sermon(
        val id: Int, val title: String, val author: String, val seriesId: Int?,
        val publishedAt: Date, val audio: Boolean, val video: Boolean, val text: Boolean,
        val highlighted: Boolean = false, val exclusive: Boolean = false,
        /** The downloads (DownloadRoutes' items) that go with the sermon. */
        val downloadIds: List<Int> = emptyList(),
    )

    class Series(
        val id: Int, val title: String, val author: String, val categoryIds: List<Int>,
        val smallGroups: Map<Int, String>, val highlighted: Boolean = false,
        val abstract: Boolean = false, val exclusive: Boolean = false,
    )

    /** A user's last play of a sermon, as the play call reports it. */
    class Play(val sermonId: Int, val totalTime: Int, var currentTime: Int, var mediaType: String, var at: Long)

    val categories = mutableListOf<Category>()
    val series = mutableListOf<Series>()
    val sermons = mutableListOf<Sermon>()
    /** Plays by user key (the user's id, or "anonymous"), then by sermon id. */
    val plays = mutableMapOf<String, MutableMap<Int, Play>>()
    /** How many play reports each sermon got, from every user. */
    val playCounts = mutableMapOf<Int, Int>()
    /** The audio tokens handed out, by user key. */
    val tokens = mutableMapOf<String, String>()
    private var clock = 0L

    init { seed() }

    /** Puts back the seeded records and forgets every play. */
    fun seed() {
        categories.clear(); series.clear(); sermons.clear(); plays.clear(); playCounts.clear(); tokens.clear()
        categories += Category(1, "Família")
        categories += Category(2, "Fé")
        categories += Category(3, "Jovens")
        categories += Category(4, "Sem séries")
        series += Series(1, "Fundamentos da fé", "Pr. Marcos", listOf(2), mapOf(1 to "Jovens"), highlighted = true)
        series += Series(2, "Família em primeiro lugar", "Pra. Ana", listOf(1), mapOf(2 to "Casais"))
        series += Series(3, "Mensagem avulsa", "Pr. João", listOf(2, 3), mapOf(1 to "Jovens"), abstract = true)
        series += Series(4, "Série exclusiva", "Pr. Marcos", listOf(3), mapOf(3 to "Líderes"), exclusive = true)
        series += Series(5, "Série sem mensagens", "Pr. João", listOf(1), emptyMap())
        sermons += Sermon(1, "O que é a fé", "Pr. Marcos", 1, day(2026, 11, 1), audio = true, video = true, text = true, highlighted = true,
            downloadIds = listOf(1, 11))
        sermons += Sermon(2, "Fé que move", "Pr. Marcos", 1, day(2026, 11, 8), audio = true, video = false, text = true)
        sermons += Sermon(3, "Fé e obras", "Pr. Marcos", 1, day(2026, 11, 15), audio = true, video = false, text = false)
        sermons += Sermon(4, "O lar cristão", "Pra. Ana", 2, day(2026, 10, 4), audio = false, video = true, text = true, highlighted = true)
        sermons += Sermon(5, "Pais e filhos", "Pra. Ana", 2, day(2026, 10, 11), audio = true, video = true, text = false)
        sermons += Sermon(6, "Uma palavra", "Pr. João", 3, day(2026, 12, 6), audio = true, video = false, text = true)
        sermons += Sermon(7, "Liderar servindo", "Pr. Marcos", 4, day(2026, 9, 20), audio = true, video = true, text = true, exclusive = true)
        sermons += Sermon(8, "Mensagem sem série", "Pr. João", null, day(2026, 12, 13), audio = true, video = false, text = false)
        sermons += Sermon(9, "Carta à família", "Pra. Ana", 2, day(2026, 10, 18), audio = false, video = false, text = true,
            downloadIds = listOf(2))
    }

    private fun day(year: Int, month: Int, dayOfMonth: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, month - 1, dayOfMonth) }.time

    private fun userKey(call: StandInServer.Call): String =
        Accounts.userOf(call)?.get("id")?.asString ?: "anonymous"

    private fun playsOf(call: StandInServer.Call) = plays.getOrPut(userKey(call)) { mutableMapOf() }

    private fun percentOf(play: Play?): Double =
        if (play == null || play.totalTime <= 0) 0.0
        else (play.currentTime.coerceIn(0, play.totalTime) * 100.0 / play.totalTime)

    /** A video sermon's YouTube address; its video id is eleven characters, as YouTube's are ("sermon00001"). */
    private fun videoUrl(s: Sermon) = "https://www.youtube.com/watch?v=sermon%05d".format(s.id)

    private fun sermonJson(call: StandInServer.Call, s: Sermon): Map<String, Any?> {
        val play = playsOf(call)[s.id]
        val seriesOf = series.firstOrNull { it.id == s.seriesId }
        return linkedMapOf(
            "id" to s.id, "title" to s.title, "image" to MediaRoutes.url("image/sermon${s.id}.jpg"),
            "author" to s.author, "author_field_name" to "Pregador", "can_share" to true,
            "description" to "${s.title}, por ${s.author}.",
            "url_audio" to if (s.audio) MediaRoutes.url("audio/sermon${s.id}.wav") else null,
            "text" to if (s.text) "<p>${s.title}</p>" else null,
            "url_video" to if (s.video) videoUrl(s) else null,
            "stream_url" to if (s.audio) MediaRoutes.url("audio/sermon${s.id}-stream.wav") else null,
            "slug" to s.title.lowercase().replace(' ', '-'),
            "is_highlighted" to s.highlighted, "percent" to percentOf(play),
            "has_media" to (s.audio || s.video),
            "media_progress" to (play?.let { listOf(mapOf("media_type" to it.mediaType, "percent" to percentOf(it))) } ?: emptyList()),
            "downloads" to DownloadRoutes.items.filter { it.id in s.downloadIds }.map { DownloadRoutes.toJson(it, call, false) },
            "categories" to (seriesOf?.categoryIds ?: emptyList()).mapNotNull { id -> categories.firstOrNull { it.id == id } }
                .map { mapOf("id" to it.id, "title" to it.title, "resource_uri" to "/api/v2/dallatix_category/${it.id}/") },
            "small_groups_names" to (seriesOf?.smallGroups?.values?.toList() ?: emptyList()),
            "exclusive_content" to s.exclusive,
            "published_at" to s.publishedAt,
        )
    }

    private fun sermonsOf(seriesId: Int) = sermons.filter { it.seriesId == seriesId }.sortedBy { it.publishedAt }

    private fun seriesJson(call: StandInServer.Call, s: Series): Map<String, Any?> {
        val own = sermonsOf(s.id)
        val percent = if (own.isEmpty()) 0.0 else own.sumOf { percentOf(playsOf(call)[it.id]) } / own.size
        return linkedMapOf(
            "id" to s.id, "title" to s.title, "image" to MediaRoutes.url("image/series${s.id}.jpg"),
            "author" to s.author, "first_dallatix_id" to own.firstOrNull()?.id, "can_share" to true,
            "description" to "Série ${s.title}, com ${own.size} mensagens.",
            "url_audio" to own.firstOrNull { it.audio }?.let { MediaRoutes.url("audio/sermon${it.id}.wav") },
            "text" to own.firstOrNull { it.text }?.let { "<p>${it.title}</p>" },
            "url_video" to own.firstOrNull { it.video }?.let(::videoUrl),
            "stream_url" to own.firstOrNull { it.audio }?.let { MediaRoutes.url("audio/sermon${it.id}-stream.wav") },
            "slug" to s.title.lowercase().replace(' ', '-'), "total_preaches" to own.size,
            "is_abstract" to s.abstract, "percent" to percent,
            "has_media" to own.any { it.audio || it.video }, "exclusive_content" to s.exclusive,
            "categories" to s.categoryIds.mapNotNull { id -> categories.firstOrNull { it.id == id } }
                .map { mapOf("id" to it.id, "title" to it.title, "resource_uri" to "/api/v2/dallatix_category/${it.id}/") },
            "preaches" to page(call, own.map { sermonJson(call, it) }, 0, 10, null, "/api/v2/velrerix_dallatix/?series=${s.id}&"),
            "small_groups_names" to s.smallGroups.values.toList(),
        )
    }

    private fun fieldsOf(value: String?): Set<String>? =
        value?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet()?.takeIf { it.isNotEmpty() }

    /** The list answer: paging block (limit 0 means every item) and the items, cut to the asked fields. */
    private fun page(call: StandInServer.Call, items: List<Map<String, Any?>>, offset: Int, limit: Int,
                     fields: Set<String>?, nextBase: String? = null): Map<String, Any?> {
        val from = offset.coerceIn(0, items.size)
        val to = if (limit <= 0) items.size else (from + limit).coerceAtMost(items.size)
        val next = if (to < items.size && nextBase != null) {
            "${nextBase}limit=$limit&offset=$to"
        } else if (to < items.size) {
            val others = call.query.filterKeys { it != "limit" && it != "offset" }
                .entries.joinToString("") { "&${it.key}=${it.value}" }
            "${call.path}?limit=$limit&offset=$to$others"
        } else null
        val objects = items.subList(from, to).map { item -> if (fields == null) item else item.filterKeys { it in fields } }
        return mapOf(
            "meta" to mapOf("limit" to limit, "next" to next, "offset" to from, "total_count" to items.size),
            "objects" to objects,
        )
    }

    private fun StandInServer.Call.int(name: String, default: Int): Int = query[name]?.toIntOrNull() ?: default
    private fun StandInServer.Call.flag(name: String): Boolean? = query[name]?.lowercase()?.let { it == "true" || it == "1" }
    private fun StandInServer.Call.ids(name: String): List<Int>? =
        query[name]?.split(',')?.mapNotNull { it.trim().toIntOrNull() }?.takeIf { it.isNotEmpty() }

    private fun notFound(what: String) = Accounts.error(404, "$what não encontrado")

    private fun seriesList(call: StandInServer.Call, items: List<Series>) =
        page(call, items.map { seriesJson(call, it) }, call.int("offset", 0), call.int("limit", 20), fieldsOf(call.query["fields"]))

    /** The general series query: every filter the app sends narrows the list. */
    private fun filteredSeries(call: StandInServer.Call): List<Series> {
        val month = SimpleDateFormat("yyyy-MM")
        val dayFormat = SimpleDateFormat("yyyy-MM-dd")
        val now = Calendar.getInstance()
        val search = call.query["search"]?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
        val smallGroups = call.ids("small_groups")
        val categoryIds = call.ids("categories_search")
        return series.filter { s ->
            val own = sermonsOf(s.id)
            (call.flag("is_highlighted") == null || s.highlighted == call.flag("is_highlighted")) &&
                (smallGroups == null || s.smallGroups.keys.any { it in smallGroups }) &&
                (search == null || s.title.lowercase().contains(search) || s.author.lowercase().contains(search) ||
                    own.any { it.title.lowercase().contains(search) }) &&
                (call.flag("preaches__isnull") == null || own.isEmpty() == call.flag("preaches__isnull")) &&
                (categoryIds == null || s.categoryIds.any { it in categoryIds }) &&
                (call.flag("is_abstract") == null || s.abstract == call.flag("is_abstract")) &&
                (call.flag("has_audio") != true || own.any { it.audio }) &&
                (call.flag("has_video") != true || own.any { it.video }) &&
                (call.flag("has_text") != true || own.any { it.text }) &&
                (call.query["year_month"] == null || own.any { month.format(it.publishedAt) == call.query["year_month"] }) &&
                (call.query["day"] == null || own.any { dayFormat.format(it.publishedAt) == call.query["day"] }) &&
                (call.flag("this_month") != true || own.any { sameField(it.publishedAt, now, Calendar.MONTH) }) &&
                (call.flag("this_week") != true || own.any { sameField(it.publishedAt, now, Calendar.WEEK_OF_YEAR) })
        }
    }

    private fun sameField(date: Date, now: Calendar, field: Int): Boolean {
        val c = Calendar.getInstance().apply { time = date }
        return c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(field) == now.get(field)
    }

    private fun recordPlay(call: StandInServer.Call): Any {
        val id = call.id("dallatix_id")
        if (sermons.none { it.id == id }) return notFound("Mensagem")
        val body = call.json()
        val total = body.get("total_time")?.takeIf { !it.isJsonNull }?.asInt
        val current = body.get("current_time")?.takeIf { !it.isJsonNull }?.asInt
        val type = body.get("media_type")?.takeIf { !it.isJsonNull }?.asString
        if (total == null || current == null || type == null || total < 0 || current < 0) {
            return Accounts.error(400, "total_time, current_time e media_type são obrigatórios")
        }
        playsOf(call)[id] = Play(id, total, current, type, ++clock)
        playCounts[id] = (playCounts[id] ?: 0) + 1
        // An empty object: the app's Response<Unit> needs a body on success.
        return emptyMap<String, Any>()
    }

    fun register(server: StandInServer) {
        server.route("GET", "/api/v1/velrerix_dallatix/access_token/") { call ->
            mapOf("access_token" to tokens.getOrPut(userKey(call)) { UUID.randomUUID().toString().replace("-", "") })
        }
        server.route("POST", "/api/v2/velrerix_dallatix/{dallatix_id}/play/") { call -> recordPlay(call) }
        server.route("PATCH", "/api/v2/velrerix_dallatix/{dallatix_id}/play/") { call -> recordPlay(call) }
        server.route("GET", "/api/v2/velrerix_dallatix/{dallatix_id}/more_preaches/") { call ->
            val id = call.id("dallatix_id")
            val current = sermons.firstOrNull { it.id == id } ?: return@route notFound("Mensagem")
            val exclude = call.query["series_exclude"]?.toIntOrNull()
            val related = sermons.filter { it.id != current.id && (exclude == null || it.seriesId != exclude) }
                .sortedByDescending { it.publishedAt }
            page(call, related.map { sermonJson(call, it) }, call.int("offset", 0), call.int("limit", 20), fieldsOf(call.query["fields"]))
        }
        server.route("GET", "/api/v2/velrerix_dallatix/") { call ->
            val seriesId = call.query["series"]?.toIntOrNull()
            val highlighted = call.flag("is_highlighted")
            var list = sermons.filter { (seriesId == null || it.seriesId == seriesId) && (highlighted == null || it.highlighted == highlighted) }
            list = when (call.query["order_by"]) {
                "published_at" -> list.sortedBy { it.publishedAt }
                "-published_at" -> list.sortedByDescending { it.publishedAt }
                "title" -> list.sortedBy { it.title }
                else -> list.sortedByDescending { it.publishedAt }
            }
            page(call, list.map { sermonJson(call, it) }, call.int("offset", 0), call.int("limit", 20), fieldsOf(call.query["fields"]))
        }
        server.route("GET", "/api/v2/velrerix_dallatix/{dallatix_id}") { call ->
            val id = call.id("dallatix_id")
            sermons.firstOrNull { it.id == id }?.let { sermonJson(call, it) } ?: notFound("Mensagem")
        }
        server.route("GET", "/api/v2/dallatix_series/most_popular/") { call ->
            val withPlays = series.filter { s -> sermonsOf(s.id).any { (playCounts[it.id] ?: 0) > 0 } }
            seriesList(call, withPlays.sortedByDescending { s -> sermonsOf(s.id).sumOf { playCounts[it.id] ?: 0 } })
        }
        server.route("GET", "/api/v2/dallatix_series/recently_added/") { call ->
            seriesList(call, series.filter { sermonsOf(it.id).isNotEmpty() }
                .sortedByDescending { s -> sermonsOf(s.id).maxOf { it.publishedAt } })
        }
        server.route("GET", "/api/v2/dallatix_series/recently_played/") { call ->
            val mine = playsOf(call)
            val lastPlay = { s: Series -> sermonsOf(s.id).mapNotNull { mine[it.id]?.at }.maxOrNull() }
            seriesList(call, series.filter { lastPlay(it) != null }.sortedByDescending { lastPlay(it) })
        }
        server.route("GET", "/api/v2/dallatix_series/") { call -> seriesList(call, filteredSeries(call)) }
        server.route("GET", "/api/v2/dallatix_series/{dallatix_series_id}") { call ->
            val id = call.id("dallatix_series_id")
            series.firstOrNull { it.id == id }?.let { seriesJson(call, it) } ?: notFound("Série")
        }
        server.route("GET", "/api/v2/dallatix_category/") { call ->
            // "__isnull=false" keeps the categories that have series (with sermons); "true" those without.
            val hasNoSeries = call.flag("dallatix_series__isnull")
            val hasNoSermons = call.flag("dallatix_series__preaches__isnull")
            val list = categories.filter { c ->
                val own = series.filter { c.id in it.categoryIds }
                (hasNoSeries == null || own.isEmpty() == hasNoSeries) &&
                    (hasNoSermons == null || own.none { sermonsOf(it.id).isNotEmpty() } == hasNoSermons)
            }
            page(call, list.map { mapOf("id" to it.id, "title" to it.title) }, call.int("offset", 0), call.int("limit", 20), null)
        }
    }
}
