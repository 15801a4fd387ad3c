// Stand-in backend (see StandInServer.kt): the live part's calls of GeneralService — live home,
// transmissions by offset, reactions, the conversion form (accept Jesus), prayer requests — and
// the institutional menu pages, and the "More" menu's live check.
package standin

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object LiveRoutes {
    private const val TRANSMISSIONS = "/api/v2/live/transmission/"
    private const val DEFAULT_LIMIT = 10

    /** The reaction names the app's buttons send. */
    val REACTIONS = setOf("amen", "glory", "liked", "loved", "cry", "wow")

    /** The request types the app sends, by category index. */
    val REQUEST_TYPES = listOf("spiritual", "wedding", "family", "health", "job", "finantial", "ministry", "other")

    class Channel(
        val id: Long, val name: String, val type: String, val description: String,
        val playerUrl: String?, val streamUrl: String?, val canShare: Boolean, val groups: List<String>,
    )

    class Transmission(
        val id: Long, val channelId: Long, val name: String, val description: String,
        val start: Date, val end: Date, val groups: List<String>,
    )

    val channels = mutableListOf<Channel>()
    val transmissions = mutableListOf<Transmission>()
    /** Reaction totals by transmission id, then reaction name. */
    val reactionTotals = mutableMapOf<Long, MutableMap<String, Int>>()
    val conversions = mutableListOf<Map<String, Any?>>()
    val prayerRequests = mutableListOf<Map<String, Any?>>()
    val menuPages = mutableListOf<Map<String, Any?>>()

    init {
        seed()
    }

    /** A few channels and transmissions around the present: one on air, the rest upcoming. */
    fun seed() {
        channels.clear(); transmissions.clear(); reactionTotals.clear()
        conversions.clear(); prayerRequests.clear(); menuPages.clear()
        channels += Channel(1, "Canal Principal", "MULTIPLIER", "Cultos e celebrações ao vivo",
            "http://127.0.0.1:8765/live/1/index.m3u8", "https://live.example/1", true, listOf("Jovens"))
        channels += Channel(2, "Rádio e Louvor", "YOUTUBE", "Louvor e palavra",
            "https://www.youtube.example/watch?v=abc", null, false, emptyList())
        val now = System.currentTimeMillis()
        val hour = 3_600_000L
        // Transmission 1 is on air on channel 1; 2..25 follow one a day.
        transmissions += Transmission(1, 1, "Culto de Celebração", "Culto ao vivo",
            Date(now - hour), Date(now + hour), listOf("Jovens", "Casais"))
        for (i in 2L..25L) {
            transmissions += Transmission(i, if (i % 2 == 0L) 1 else 2, "Transmissão $i", "Programação $i",
                Date(now + (i - 1) * 24 * hour), Date(now + (i - 1) * 24 * hour + 2 * hour),
                if (i % 3 == 0L) listOf("Células") else emptyList())
        }
        reactionTotals[1] = mutableMapOf("amen" to 12, "glory" to 5, "liked" to 30, "loved" to 8, "cry" to 1, "wow" to 2)
        menuPages += mapOf("id" to 1, "title" to "Quem somos", "pages" to listOf(
            mapOf("id" to 1, "title" to "Nossa história", "url" to "https://www.church.example/historia")))
        menuPages += mapOf("id" to 2, "title" to "Ministérios", "pages" to listOf(
            mapOf("id" to 2, "title" to "Louvor", "url" to "https://www.church.example/louvor"),
            mapOf("id" to 3, "title" to "Ação social", "url" to "https://www.church.example/acao-social")))
    }

    private fun isoFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("America/Sao_Paulo") }

    private fun isLive(t: Transmission, at: Long = System.currentTimeMillis()) = at in t.start.time until t.end.time

    /** Transmissions not yet over, on air first and then by start. */
    fun schedule(): List<Transmission> {
        val now = System.currentTimeMillis()
        return transmissions.filter { it.end.time > now }.sortedBy { it.start }
    }

    fun transmissionJson(t: Transmission): Map<String, Any?> {
        val format = isoFormat()
        return mapOf(
            "id" to t.id,
            "name" to t.name,
            "description" to t.description,
            "start" to format.format(t.start),
            "end" to format.format(t.end),
            "is_live_now" to isLive(t),
            "url_live" to channels.firstOrNull { it.id == t.channelId }?.playerUrl,
            "small_groups_names" to t.groups,
        )
    }

    fun channelJson(c: Channel): Map<String, Any?> {
        val onAir = transmissions.firstOrNull { it.channelId == c.id && isLive(it) }
        return mapOf(
            "id" to c.id,
            "name" to c.name,
            "channel_type" to c.type,
            "description" to c.description,
            "image" to null,
            "is_live" to (onAir != null),
            "stream_url" to c.streamUrl,
            "player_url" to c.playerUrl,
            "resource_uri" to "/api/v2/live/channel/${c.id}/",
            "ongoing_transmission" to onAir?.let { transmissionJson(it) },
            "can_share" to c.canShare,
            "small_groups_names" to c.groups,
        )
    }

    /** One page of the schedule from [offset]; `next` is the following page's address, null on the last. */
    fun page(offset: Int, limit: Int): Map<String, Any?> {
        val all = schedule()
        val from = offset.coerceIn(0, all.size)
        val to = (from + limit).coerceAtMost(all.size)
        return mapOf(
            "meta" to mapOf(
                "limit" to limit,
                "next" to if (to < all.size) "${TRANSMISSIONS}?offset=$to&limit=$limit" else null,
                "offset" to from,
                "total_count" to all.size,
            ),
            "objects" to all.subList(from, to).map { transmissionJson(it) },
        )
    }

    /** The totals of [transmissionId], and the channel's transmission now on air when it is another one. */
    fun reactionSummary(transmissionId: Long): Map<String, Any?> {
        val t = transmissions.first { it.id == transmissionId }
        val totals = reactionTotals[transmissionId].orEmpty()
        val newTransmission = if (isLive(t)) null
        else transmissions.firstOrNull { it.channelId == t.channelId && it.id != t.id && isLive(it) }
        return mapOf(
            "objects" to totals.entries.sortedBy { it.key }.map { mapOf("name" to it.key, "total" to it.value) },
            "new_transmission" to newTransmission?.let { transmissionJson(it) },
        )
    }

    private fun badRequest(message: String) = Accounts.error(400, message)
    private fun notFound(message: String) = Accounts.error(404, message)

    fun register(server: StandInServer) {
        server.route("GET", "/api/v2/live/home/") {
            mapOf(
                "channels" to channels.map { channelJson(it) },
                "transmissions" to page(0, DEFAULT_LIMIT),
            )
        }

        // The "More" menu's live mark (VelreRixApi.checkLiveEvents): whether a transmission is on air now.
        server.route("GET", "/api/v1/live/check/") {
            mapOf("has_live" to transmissions.any { isLive(it) })
        }

        server.route("GET", TRANSMISSIONS) { call ->
            val offset = call.query["offset"]?.toIntOrNull() ?: 0
            val limit = call.query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: DEFAULT_LIMIT
            if (offset < 0) badRequest("offset must not be negative") else page(offset, limit)
        }

        server.route("GET", "/api/v2/live/transmission/{id}/reactions/") { call ->
            val id = call.id().toLong()
            if (transmissions.none { it.id == id }) notFound("Transmissão não encontrada")
            else reactionSummary(id)
        }

        server.route("POST", "/api/v2/live/transmission/{id}/reactions/") { call ->
            val id = call.id().toLong()
            val reactions = call.json().getAsJsonArray("reactions")
            when {
                transmissions.none { it.id == id } -> notFound("Transmissão não encontrada")
                reactions == null || reactions.size() == 0 -> badRequest("Nenhuma reação enviada")
                else -> {
                    val names = reactions.map { it.asJsonObject.get("reaction_type")?.asString.orEmpty() }
                    val unknown = names.filter { it !in REACTIONS }
                    if (unknown.isNotEmpty()) badRequest("Reação desconhecida: ${unknown.first()}")
                    else {
                        val totals = reactionTotals.getOrPut(id) { mutableMapOf() }
                        names.forEach { totals[it] = (totals[it] ?: 0) + 1 }
                        reactionSummary(id)
                    }
                }
            }
        }

        server.route("POST", "/api/v2/accept_jesus/") { call ->
            val body = call.json()
            fun text(name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
            val required = listOf("full_name", "birthday", "cellphone", "email", "transmission")
            val missing = required.firstOrNull { text(it).isEmpty() }
            val birthday = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.parse(text("birthday")) }.getOrNull()
            when {
                missing != null -> badRequest("Campo obrigatório: $missing")
                !text("email").matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) -> badRequest("E-mail inválido")
                birthday == null || !birthday.before(Calendar.getInstance().time) -> badRequest("Data de nascimento inválida")
                else -> {
                    val record = required.associateWith { text(it) } +
                        mapOf("id" to (conversions.size + 1).toLong(),
                            "has_whatsapp" to (body.get("has_whatsapp")?.takeIf { !it.isJsonNull }?.asBoolean ?: false))
                    conversions += record
                    mapOf("id" to record["id"])
                }
            }
        }

        server.route("POST", "/api/v2/request_prayer/") { call ->
            val body = call.json()
            fun text(name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
            when {
                text("user").isEmpty() -> badRequest("Usuário não informado")
                text("description").isEmpty() -> badRequest("Descrição obrigatória")
                text("request_type") !in REQUEST_TYPES -> badRequest("Categoria inválida")
                else -> {
                    val record = mapOf(
                        "id" to (prayerRequests.size + 1).toLong(),
                        "user" to text("user"),
                        "description" to text("description"),
                        "request_type" to text("request_type"),
                        "has_whatsapp" to (body.get("has_whatsapp")?.takeIf { !it.isJsonNull }?.asBoolean ?: false),
                    )
                    prayerRequests += record
                    StandInServer.Reply(201, record)
                }
            }
        }

        server.route("GET", "/api/v1/menu_pages/") { call ->
            val offset = call.query["offset"]?.toIntOrNull()?.coerceIn(0, menuPages.size) ?: 0
            val limit = call.query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
            val to = (offset + limit).coerceAtMost(menuPages.size)
            mapOf(
                "meta" to mapOf("limit" to limit, "offset" to offset, "total_count" to menuPages.size,
                    "next" to if (to < menuPages.size) "/api/v1/menu_pages/?offset=$to&limit=$limit" else null),
                "objects" to menuPages.subList(offset, to),
            )
        }
    }
}
