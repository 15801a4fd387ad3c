// Stand-in backend (see StandInServer.kt): the calls of the feeling, news, share, notification,
// hymnal, notes and reading plan screens (LiveRoutes serves the institutional pages' menu).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Date

object NewsRoutes {
    /** Page size of the lists this file serves. */
    const val PAGE_SIZE = 10

    /** The server's answer to a feeling: which follow-up the app offers (feeling_group). */
    val FEELING_GROUPS = mapOf(
        "alone" to "prayer_request", "distressed" to "prayer_request", "sad" to "prayer_request",
        "sick" to "prayer_request", "with_little_faith" to "show_content",
        "blessed" to "testimony", "happy" to "testimony", "thankful" to "testimony",
        "taken_care" to "excellent",
    )

    val feelings = mutableListOf<JsonObject>()
    val newsCategories = mutableListOf<JsonObject>()
    val news = mutableListOf<JsonObject>()
    val shares = mutableListOf<JsonObject>()
    /** Notifications by owner (the user's id, 0 without a session): the list's and the home's unread count. */
    val notifications = mutableMapOf<Int, MutableList<JsonObject>>()
    val hymns = mutableListOf<JsonObject>()
    /** Notes by owner (the user's id, 0 without a session). */
    val notes = mutableMapOf<Int, MutableList<JsonObject>>()
    val readingPlans = mutableListOf<JsonObject>()
    /** The books of the Bible that GET bible serves, in order. */
    val bibleBooks = mutableListOf<JsonObject>()
    private var nextNoteId = 1

    init {
        seed()
    }

    /** Puts the seeded records back, dropping everything the app saved. */
    fun seed() {
        feelings.clear(); newsCategories.clear(); news.clear(); shares.clear(); notifications.clear()
        hymns.clear(); notes.clear(); readingPlans.clear(); bibleBooks.clear(); nextNoteId = 1
        listOf("Gênesis", "Êxodo", "Levítico", "Números", "Deuteronômio", "Mateus", "Marcos", "Lucas", "João")
            .forEach { name ->
                // Three chapters of twenty verses each, the text naming its place.
                bibleBooks += obj("book" to name, "chapters" to JsonArray().apply {
                    for (c in 1..3) add(obj("number" to c, "verses" to JsonArray().apply {
                        for (v in 1..20) add(obj("number" to v, "text" to "Texto de $name $c:$v"))
                    }))
                })
            }

        listOf("Avisos", "Eventos", "Missões").forEachIndexed { i, name ->
            newsCategories += obj("id" to i + 1, "name" to name)
        }
        // 25 news items, the category going round: 9 in "Avisos", 8 in each of the others.
        for (id in 1..25) {
            val category = newsCategories[(id - 1) % newsCategories.size]
            news += obj(
                "id" to id,
                "page" to obj(
                    "id" to id, "title" to "Notícia $id", "image" to MediaRoutes.url("image/news$id.png"),
                    "text_file" to "https://news.example/page/$id.html", "summary" to "Resumo da notícia $id",
                    "main_color" to "#3366CC", "small_groups_names" to JsonArray(),
                    "categories" to JsonArray().apply { add(category.deepCopy()) },
                ),
                "small_groups_names" to if (id % 5 == 0) strings("Jovens") else null,
                "exclusive_content" to (id % 5 == 0),
            )
        }
        val maria = notifications.getOrPut(Accounts.byEmail("maria@igreja.example")!!["id"].asInt) { mutableListOf() }
        for (id in 1..12) {
            maria += obj(
                "id" to id, "was_read" to (id > 9),
                "notification" to obj(
                    "title" to "Aviso $id", "content" to "Conteúdo do aviso $id",
                    "send_date" to "2026-12-%02dT10:00:00".format(id), "image" to null,
                    "redirect_url" to if (id == 1) "https://church.example/culto" else null,
                ),
            )
        }
        val hymnTitles = listOf("Castelo Forte", "Grandioso És Tu", "Santo, Santo, Santo", "Rocha Eterna",
            "Vem, Espírito Divino", "Cristo Já Ressuscitou", "Sossegai", "Mais Perto Quero Estar",
            "Firme nas Promessas", "A Ti, ó Deus", "Que Segurança", "Saudai o Nome de Jesus")
        hymnTitles.forEachIndexed { i, title ->
            val id = i + 1
            hymns += obj(
                "id" to id, "book" to 1, "code" to "$id", "title" to title,
                "text_preview" to "Primeira estrofe de $title",
                "text" to "<p>Primeira estrofe de $title</p><p>Coro de $title</p>",
                "info" to if (id % 2 == 1) obj(
                    "glossary" to JsonArray().apply { add(obj("word" to "Sião", "meaning" to "A cidade de Deus")) },
                    "copyright" to obj("lyrics" to "Autor $id", "music" to "Compositor $id"),
                    "history" to "História do hino $title",
                ) else null,
            )
        }
        for (id in 1..14) {
            readingPlans += obj("id" to id, "name" to "Plano de leitura $id", "img_uri" to MediaRoutes.url("image/plan$id.png"),
                "percent_read" to (id * 7) % 100, "exclusive_content" to (id % 4 == 0))
        }
    }

    fun register(server: StandInServer) {
        // Feeling check-in: a new feeling, then its follow-up (prayer request or testimony).
        server.route("POST", "/api/v1/feeling/") { call ->
            val body = call.json()
            val type = body.string("feeling_type")
                ?: return@route Accounts.error(400, "feeling_type obrigatório")
            val group = FEELING_GROUPS[type]
                ?: return@route Accounts.error(400, "feeling_type desconhecido: $type")
            val feeling = obj("id" to feelings.size + 1, "feeling_type" to type, "feeling_group" to group,
                "description" to body.string("description"), "testimony" to null, "prayer_request" to null)
            feelings += feeling
            feeling
        }
        server.route("PATCH", "/api/v1/feeling/{id}/") { call ->
            val feeling = feelings.firstOrNull { it["id"].asInt == call.id() }
                ?: return@route Accounts.error(404, "Sentimento não encontrado")
            val body = call.json()
            for (key in listOf("description", "testimony", "prayer_request")) {
                body[key]?.takeIf { !it.isJsonNull }?.let { feeling.add(key, it.deepCopy()) }
            }
            feeling
        }

        // News: categories, a page of the bundle's news (optionally of one category), one item.
        server.route("GET", "/api/v1/news/category/") { list(newsCategories) }
        server.route("GET", "/api/v1/news/") { call ->
            val category = call.query["category"]?.toLongOrNull()
            val filtered = news.filter { item ->
                category == null || item["page"].asJsonObject["categories"].asJsonArray
                    .any { it.asJsonObject["id"].asLong == category }
            }
            page(filtered, call, "/api/v1/news/")
        }
        server.route("GET", "/api/v1/news/{id}/") { call ->
            news.firstOrNull { it["id"].asInt == call.id() }
                ?: Accounts.error(404, "Notícia não encontrada")
        }

        // Share: the link to send for a content of a section, with the content's name.
        server.route("POST", "/api/v1/share/") { call ->
            val body = call.json()
            val section = body.string("section")
                ?: return@route Accounts.error(400, "section obrigatório")
            val contentId = body["content_id"]?.takeIf { !it.isJsonNull }?.asInt
            val url = body.string("share_url")
                ?: "https://share.velrerix.example/${section.lowercase()}/" + (contentId ?: "app")
            val now = Date()
            val name = when (section.lowercase()) {
                "news" -> news.firstOrNull { it["id"].asInt == contentId }?.get("page")?.asJsonObject?.string("title")
                "dallatix" -> SermonRoutes.sermons.firstOrNull { it.id == contentId }?.title
                "dallatix_series" -> SermonRoutes.series.firstOrNull { it.id == contentId }?.title
                "donation" -> PaymentRoutes.types.firstOrNull { it.id == contentId?.toLong() }?.name
                "download" -> DownloadRoutes.items.firstOrNull { it.id == contentId }?.title
                "event" -> EventRoutes.events.firstOrNull { it.id == contentId }?.name
                "live" -> LiveRoutes.channels.firstOrNull { it.id == contentId?.toLong() }?.let { channel ->
                    LiveRoutes.transmissions.firstOrNull { it.channelId == channel.id && it.start <= now && now < it.end }?.name ?: channel.name
                }
                else -> null
            }
            // The user's subgroup is its address, or an object with it once a profile save stored one.
            val subgroup = Accounts.userOf(call)?.get("subgroup")?.takeIf { !it.isJsonNull }
                ?.let { if (it.isJsonObject) it.asJsonObject.string("resource_uri") else it.asString }
            val share = obj("content_id" to contentId, "share_url" to url, "section" to section,
                "subgroup" to subgroup, "content_name" to name)
            shares += share
            share
        }

        // Notifications of the session user: a page of them, one marked read, or all.
        server.route("GET", "/api/v1/notification/") { call -> page(notificationsOf(call), call, "/api/v1/notification/") }
        server.route("POST", "/api/v1/notification/read_all/") { call ->
            val unread = notificationsOf(call).filter { !it["was_read"].asBoolean }
            unread.forEach { it.addProperty("was_read", true) }
            mapOf("updated" to unread.size)
        }
        server.route("PATCH", "/api/v1/notification/{id}/") { call ->
            val notification = notificationsOf(call).firstOrNull { it["id"].asInt == call.id() }
                ?: return@route Accounts.error(404, "Notificação não encontrada")
            call.json()["was_read"]?.takeIf { !it.isJsonNull }?.let { notification.addProperty("was_read", it.asBoolean) }
            notification
        }

        // Hymnal: a page of a book's hymns matching a text, and one hymn.
        server.route("GET", "/api/v1/hymnal/{book}/hymn/") { call ->
            val book = call.id("book")
            val query = call.query["q"]?.trim()?.takeIf { it.isNotEmpty() }
            val found = hymns.filter { hymn ->
                hymn["book"].asInt == book && (query == null ||
                    listOf("code", "title", "text").any { hymn.string(it)?.contains(query, ignoreCase = true) == true })
            }
            page(found.map { it.deepCopy().apply { remove("text"); remove("info") } }, call, "/api/v1/hymnal/$book/hymn/")
        }
        server.route("GET", "/api/v1/hymnal/hymn/{id}/") { call ->
            hymns.firstOrNull { it["id"].asInt == call.id() }
                ?: Accounts.error(404, "Hino não encontrado")
        }

        // The whole Bible, book by book.
        server.route("GET", "/api/v1/bible/") { bibleBooks }

        // Notes of the session user (kept per user).
        server.route("GET", "/api/v1/note/") { call -> mapOf("notes" to notesOf(call)) }
        server.route("POST", "/api/v1/note/") { call ->
            val text = call.json().string("text")
                ?: return@route Accounts.error(400, "text obrigatório")
            val note = obj("id" to nextNoteId++, "text" to text)
            notesOf(call) += note
            StandInServer.Reply(201, note)
        }
        server.route("PATCH", "/api/v1/note/{id}/") { call ->
            val note = notesOf(call).firstOrNull { it["id"].asInt == call.id() }
                ?: return@route Accounts.error(404, "Anotação não encontrada")
            call.json().string("text")?.let { note.addProperty("text", it) }
            note
        }
        server.route("DELETE", "/api/v1/note/{id}/") { call ->
            val removed = notesOf(call).removeIf { it["id"].asInt == call.id() }
            if (removed) mapOf("removed" to call.id())
            else Accounts.error(404, "Anotação não encontrada")
        }

        // Reading plans: a page of the list (limit from the request).
        server.route("GET", "/api/v1/reading_plan/") { call -> page(readingPlans, call, "/api/v1/reading_plan/") }
    }

    private fun notesOf(call: StandInServer.Call) = ownerList(notes, call)

    fun notificationsOf(call: StandInServer.Call) = ownerList(notifications, call)

    /** The list of [lists] that belongs to the session user (0 without a session). */
    private fun ownerList(lists: MutableMap<Int, MutableList<JsonObject>>, call: StandInServer.Call): MutableList<JsonObject> =
        lists.getOrPut(Accounts.userOf(call)?.get("id")?.asInt ?: 0) { mutableListOf() }

    /** The whole list in one page. */
    private fun list(items: List<JsonObject>): Map<String, Any?> =
        mapOf("meta" to meta(items.size, 0, items.size, null), "objects" to items)

    /** The page of [items] that the request's offset (and limit) asks for, with the link to the next page. */
    private fun page(items: List<JsonObject>, call: StandInServer.Call, path: String): Map<String, Any?> {
        val offset = call.query["offset"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val limit = call.query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: PAGE_SIZE
        val end = minOf(items.size, offset + limit)
        val pageItems = if (offset < items.size) items.subList(offset, end) else emptyList()
        val rest = call.query.filterKeys { it != "offset" && it != "limit" }
            .entries.joinToString("") { "&${it.key}=${it.value}" }
        val next = if (end < items.size) "$path?limit=$limit&offset=$end$rest" else null
        return mapOf("meta" to meta(limit, offset, items.size, next), "objects" to pageItems)
    }

    private fun meta(limit: Int, offset: Int, total: Int, next: String?) =
        mapOf("limit" to limit, "offset" to offset, "total_count" to total, "next" to next)

    private fun JsonObject.string(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    private fun strings(vararg values: String) = JsonArray().apply { values.forEach { add(it) } }

    private fun obj(vararg fields: Pair<String, Any?>): JsonObject = JsonObject().apply {
        for ((key, value) in fields) {
            when (value) {
                null -> add(key, null)
                is JsonElement -> add(key, value)
                is Number -> addProperty(key, value)
                is Boolean -> addProperty(key, value)
                else -> addProperty(key, value.toString())
            }
        }
    }
}
