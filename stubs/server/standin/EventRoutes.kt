// Stand-in backend (see StandInServer.kt): the events part's calls (EventService): events and their
// categories, ticket purchases (paid and free), the buyer's transactions and tickets, cancelling a
// free purchase and the attendee files. Dates go out as yyyy-MM-ddTHH:mm:ss with no zone.
package standin

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Base64
import java.util.UUID

object EventRoutes {
    private val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    /** A schedule item's start and end: times of its event_date. */
    private val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")

    class Category(val id: Int, val title: String, val color: String)

    class Choice(val id: Int, val name: String)

    /**
     * One attendee question of an event; [kind] is the app's field kind (name, email, cpf, choices,
     * image ...), sent as the field's name and choice; [name] is the title shown, sent on its question.
     */
    class InfoField(val id: Int, val eventId: Int, val name: String, val kind: String, val required: Boolean,
                    val origin: String?, val choices: List<Choice> = emptyList())

    /** A ticket type with its sale window ([saleStart], [saleEnd]) and stock. */
    class TicketType(val id: Int, val eventId: Int, val name: String, val price: BigDecimal, val quantity: Int,
                     var sold: Int, val saleStart: LocalDateTime?, val saleEnd: LocalDateTime?) {
        val available: Int get() = quantity - sold
    }

    /** A speaker (attraction) of an event. */
    class Speaker(val name: String, val title: String, val description: String)

    /** A schedule item: [day] days after the event's first day, from [start] for [hours] hours. */
    class ScheduleItem(val day: Long, val title: String, val description: String, val start: LocalTime, val hours: Long)

    /** How to reach an event's organizers; [twitter] and [youtube] are the account and channel names. */
    class Contacts(val email: String?, val phone: String?, val whatsapp: String?, val facebook: String?,
                   val twitter: String?, val youtube: String?)

    class EventRecord(
        val id: Int, val name: String, val description: String, val categories: List<Int>,
        val start: LocalDateTime, val end: LocalDateTime, val limitDate: LocalDateTime?,
        val highlighted: Boolean, val agendaEnabled: Boolean, val live: Boolean, val subscriptionActive: Boolean,
        val exclusive: Boolean, val eventUrl: String?, val city: String, val address: String, val addressNumber: Int,
        val latitude: Double, val longitude: Double,
        val speakers: List<Speaker> = emptyList(), val schedule: List<ScheduleItem> = emptyList(),
        val contacts: Contacts = Contacts(null, null, null, null, null, null),
    ) {
        val uri: String get() = "/api/v2/event/$id/"
    }

    class Answer(val id: Int, val fieldId: Int, val text: String?, val image: String?, val file: String?, val choice: Int?)

    class Ticket(val id: Int, val transactionId: Int, val typeId: Int, val ownerId: Int, val ownerName: String,
                 val code: String, val answers: List<Answer>)

    class Transaction(val id: Int, val userId: Int, val eventId: Int, val method: String, var status: String,
                      val total: BigDecimal, val digits: String?, val pixKey: String?, val pixQrCode: String?,
                      val tickets: MutableList<Ticket> = mutableListOf())

    class Upload(val id: Int, val name: String, val contentType: String, val url: String, val token: String) {
        val uri: String get() = "/api/v2/event_ticket_info_field_file/$id/"
    }

    val categories = mutableListOf<Category>()
    val events = mutableListOf<EventRecord>()
    val ticketTypes = mutableListOf<TicketType>()
    val infoFields = mutableListOf<InfoField>()
    val transactions = mutableListOf<Transaction>()
    val uploads = mutableListOf<Upload>()
    private var nextId = 1000

    init {
        seed()
    }

    /** A few categories and events around today: paid and free, past and coming, with and without tickets. */
    fun seed() {
        categories.clear(); events.clear(); ticketTypes.clear(); infoFields.clear(); transactions.clear(); uploads.clear()
        categories += Category(1, "Conferências", "#8E24AA")
        categories += Category(2, "Cultos", "#1E88E5")
        categories += Category(3, "Jovens", "#43A047")
        val today = LocalDate.now().atTime(19, 0)
        events += EventRecord(1, "Conferência Avivamento", "Três dias de louvor e palavra.", listOf(1),
            today.plusDays(10), today.plusDays(12).withHour(22), today.plusDays(9), highlighted = true,
            agendaEnabled = true, live = false, subscriptionActive = true, exclusive = false, eventUrl = "velrerix.com.br/avivamento",
            city = "São Paulo", address = "Av. Paulista", addressNumber = 1000, latitude = -23.5614, longitude = -46.6559,
            speakers = listOf(Speaker("Pr. Marcos", "Preletor", "Pastor da igreja sede."), Speaker("Ministério Alvorada", "Louvor", "Banda da igreja.")),
            schedule = (0L..2L).map { ScheduleItem(it, "Programação do dia ${it + 1}", "Louvor e palavra.", LocalTime.of(19, 0), 3) },
            contacts = Contacts("avivamento@velrerix.com.br", "+551130000000", "+5511990000000", "velrerix.avivamento", "velrerix", "Velrerix"))
        events += EventRecord(2, "Culto de Jovens", "Noite de louvor para a juventude.", listOf(2, 3),
            today.plusDays(3), today.plusDays(3).withHour(22), today.plusDays(3), highlighted = false,
            agendaEnabled = true, live = false, subscriptionActive = true, exclusive = false, eventUrl = null,
            city = "Campinas", address = "Rua Barão de Jaguara", addressNumber = 120, latitude = -22.9056, longitude = -47.0608,
            speakers = listOf(Speaker("Pr. Lucas", "Pastor de jovens", "Lidera a juventude em Campinas.")),
            schedule = listOf(ScheduleItem(0, "Louvor", "Abertura com a banda jovem.", LocalTime.of(19, 0), 1),
                ScheduleItem(0, "Palavra", "Mensagem para a juventude.", LocalTime.of(20, 0), 2)),
            contacts = Contacts("jovens@velrerix.com.br", "+551932000000", "+5519990000000", null, null, null))
        events += EventRecord(3, "Retiro de Casais", "Um fim de semana para os casais.", listOf(2),
            today.minusDays(20), today.minusDays(18), today.minusDays(21), highlighted = false,
            agendaEnabled = true, live = false, subscriptionActive = false, exclusive = false, eventUrl = null,
            city = "Atibaia", address = "Estrada do Retiro", addressNumber = 5, latitude = -23.1171, longitude = -46.5563,
            speakers = listOf(Speaker("Pr. Paulo e Pra. Ester", "Casal preletor", "Pastores de casais.")),
            schedule = listOf(ScheduleItem(0, "Chegada", "Acolhida dos casais.", LocalTime.of(18, 0), 2),
                ScheduleItem(1, "Oficinas", "Diálogo e finanças do lar.", LocalTime.of(9, 0), 4)),
            contacts = Contacts("casais@velrerix.com.br", "+551144000000", null, "velrerix.casais", null, null))
        events += EventRecord(4, "Noite de Louvor", "Transmissão ao vivo do louvor.", listOf(2),
            LocalDate.now().atTime(LocalTime.of(23, 0)), LocalDate.now().atTime(LocalTime.of(23, 59)), null, highlighted = true,
            agendaEnabled = false, live = true, subscriptionActive = false, exclusive = true, eventUrl = "velrerix.com.br/ao-vivo",
            city = "São Paulo", address = "Rua Augusta", addressNumber = 200, latitude = -23.5558, longitude = -46.6620,
            contacts = Contacts("aovivo@velrerix.com.br", null, null, null, null, "Velrerix Ao Vivo"))
        events += EventRecord(5, "Encontro de Líderes", "Formação para líderes de células.", listOf(1),
            today.plusDays(40), today.plusDays(40).withHour(22), today.plusDays(38), highlighted = false,
            agendaEnabled = true, live = false, subscriptionActive = true, exclusive = false, eventUrl = null,
            city = "Belo Horizonte", address = "Av. Afonso Pena", addressNumber = 300, latitude = -19.9245, longitude = -43.9352,
            speakers = listOf(Speaker("Pr. Tiago", "Coordenador de células", "Forma os líderes de BH.")),
            schedule = listOf(ScheduleItem(0, "Formação", "Módulo de liderança.", LocalTime.of(19, 30), 2)),
            contacts = Contacts("lideres@velrerix.com.br", "+553132000000", "+5531990000000", null, "velrerixbh", null))
        val now = LocalDateTime.now()
        ticketTypes += TicketType(11, 1, "Lote 1", BigDecimal("50.00"), 100, 98, now.minusDays(5), now.plusDays(8))
        ticketTypes += TicketType(12, 1, "Lote 2", BigDecimal("80.00"), 100, 0, now.plusDays(2), now.plusDays(9))
        ticketTypes += TicketType(21, 2, "Entrada", BigDecimal("0.00"), 50, 10, now.minusDays(1), now.plusDays(3))
        ticketTypes += TicketType(31, 3, "Casal", BigDecimal("0.00"), 20, 20, now.minusDays(40), now.minusDays(21))
        ticketTypes += TicketType(51, 5, "Líder", BigDecimal("30.00"), 40, 40, now.minusDays(1), now.plusDays(38))
        for (eventId in listOf(1, 2, 5)) {
            infoFields += InfoField(eventId * 100 + 1, eventId, "Nome completo", "name", true, "user_name")
            infoFields += InfoField(eventId * 100 + 2, eventId, "E-mail", "email", true, "user_email")
            infoFields += InfoField(eventId * 100 + 3, eventId, "Tamanho da camiseta", "choices", false, null,
                listOf(Choice(eventId * 100 + 31, "P"), Choice(eventId * 100 + 32, "M"), Choice(eventId * 100 + 33, "G")))
        }
        infoFields += InfoField(104, 1, "Documento com foto", "image", false, null)
        nextId = 1000
    }

    private fun newId(): Int = ++nextId

    private fun format(time: LocalDateTime?): String? = time?.withNano(0)?.format(DATE_TIME)

    /** A date filter as the app sends it: a day (yyyy-MM-dd, from its start) or a date-time. */
    private fun parseDate(text: String): LocalDateTime =
        if (text.length <= 10) LocalDate.parse(text).atStartOfDay() else LocalDateTime.parse(text.take(19), DATE_TIME)

    private fun flag(call: StandInServer.Call, name: String): Boolean? = call.query[name]?.let { it.equals("true", true) }

    private fun error(status: Int, message: String, code: Int? = null) =
        StandInServer.Reply(status, mapOf("success" to false, "error" to mapOf("message" to message, "code" to code)))

    private fun paged(call: StandInServer.Call, items: List<Any>, defaultLimit: Int): Map<String, Any?> {
        val limit = call.query["limit"]?.toInt() ?: defaultLimit
        val offset = (call.query["offset"]?.toInt() ?: 0).coerceAtLeast(0)
        val page = items.drop(offset).take(limit)
        val next = if (offset + limit < items.size) "${call.path}?limit=$limit&offset=${offset + limit}" else null
        return mapOf(
            "meta" to mapOf("limit" to limit, "next" to next, "offset" to offset, "total_count" to items.size),
            "objects" to page,
        )
    }

    private fun typesOf(event: EventRecord) = ticketTypes.filter { it.eventId == event.id }

    private fun isFree(event: EventRecord) = typesOf(event).let { types -> types.isNotEmpty() && types.any { it.price.signum() == 0 } }

    private fun isPaid(event: EventRecord) = typesOf(event).any { it.price.signum() > 0 }

    private fun place(id: Int, name: String) =
        mapOf("id" to id, "name" to name, "slug" to name.lowercase().replace(' ', '-'), "resource_uri" to "/api/v1/place/$id/")

    private fun typeJson(type: TicketType) = mapOf(
        "id" to type.id, "available" to type.available, "name" to type.name, "price" to type.price.toPlainString(),
        "quantity" to type.quantity, "resource_uri" to "/api/v2/event_ticket_type/${type.id}/", "total_sold" to type.sold,
        "start" to format(type.saleStart), "end" to format(type.saleEnd), "small_groups_names" to emptyList<String>(),
        "currency" to "BRL",
    )

    private fun fieldJson(field: InfoField, event: EventRecord) = mapOf(
        "id" to field.id, "resource_uri" to "/api/v2/event_ticket_info_field/${field.id}/", "event" to event.uri,
        "name" to field.kind, "choice" to field.kind, "is_active" to true, "is_required" to field.required,
        "order" to field.id % 100,
        "question" to mapOf(
            "id" to field.id, "resource_uri" to "/api/v2/event_question/${field.id}/", "event" to event.uri,
            "title" to field.name, "is_active" to true, "is_reusable" to false, "question_type" to field.kind,
            "tertiary_group" to null, "origin" to field.origin,
            "multiple_choices" to field.choices.map { choiceJson(it, field) },
        ),
    )

    private fun choiceJson(choice: Choice, field: InfoField) = mapOf(
        "id" to choice.id, "name" to choice.name, "is_other" to false,
        "resource_uri" to "/api/v2/event_question_choice/${choice.id}/", "question" to "/api/v2/event_question/${field.id}/",
    )

    private fun eventJson(event: EventRecord): Map<String, Any?> {
        val types = typesOf(event)
        val paid = isPaid(event)
        return linkedMapOf(
            "id" to event.id, "resource_uri" to event.uri, "name" to event.name,
            "image" to MediaRoutes.url("image/event${event.id}.jpg"), "app_image" to null,
            "address_full" to "${event.address}, ${event.addressNumber} - ${event.city}",
            "start" to format(event.start), "end" to format(event.end), "limit_date" to format(event.limitDate),
            "is_available" to types.any { it.available > 0 }, "available_tickets" to types.sumOf { it.available }.toString(),
            "broadcast_url" to null, "is_broadcasting" to event.live, "is_public_url" to (event.eventUrl != null),
            "is_live" to event.live, "is_subscription_active" to event.subscriptionActive,
            "subscription_status" to if (event.subscriptionActive) "active" else "closed",
            "event_url" to event.eventUrl, "external_url" to null, "main_color" to "#5E35B1", "on_blacklist" to false,
            "slug" to event.name.lowercase().replace(' ', '-'), "url_live" to null,
            "used_tickets" to transactions.filter { it.eventId == event.id && it.status != "cancelled" }.sumOf { it.tickets.size },
            "description" to event.description, "email" to event.contacts.email, "phone" to event.contacts.phone,
            "whatsapp_phone" to event.contacts.whatsapp, "facebook_url" to event.contacts.facebook?.let { "https://facebook.com/$it" },
            "twitter_account_name" to event.contacts.twitter, "twitter_url" to event.contacts.twitter?.let { "https://twitter.com/$it" },
            "youtube_channel_name" to event.contacts.youtube, "youtube_url" to event.contacts.youtube?.let { "https://youtube.com/$it" },
            "exclusive_content" to event.exclusive,
            "location" to mapOf(
                "address" to event.address, "address_number" to event.addressNumber, "address_complement" to null,
                "neighborhood" to "Centro", "zip_code" to "01310-100", "city" to place(event.id * 10, event.city),
                "state" to place(event.id * 10 + 1, "SP"), "country" to place(1, "Brasil"),
                "latitude" to event.latitude, "longitude" to event.longitude,
            ),
            "event_attractions" to event.speakers.mapIndexed { i, speaker -> mapOf(
                "id" to event.id * 10 + i, "resource_uri" to "/api/v2/event_attraction/${event.id * 10 + i}/", "name" to speaker.name,
                "title" to speaker.title, "description" to speaker.description, "photo" to null, "url" to null, "event" to event.uri,
            ) },
            "event_images" to listOf(mapOf(
                "id" to event.id * 10, "resource_uri" to "/api/v2/event_image/${event.id * 10}/", "event" to event.uri,
                "image" to MediaRoutes.url("image/event${event.id}-1.jpg"), "app_image" to null, "main_color" to null, "thumbnail" to null,
            )),
            "event_schedule" to event.schedule.mapIndexed { i, item ->
                val start = event.start.toLocalDate().plusDays(item.day).atTime(item.start)
                mapOf(
                    "id" to event.id * 10 + i, "resource_uri" to "/api/v2/event_schedule/${event.id * 10 + i}/",
                    "title" to item.title, "description" to item.description,
                    "event_date" to format(start.toLocalDate().atStartOfDay()),
                    "start" to start.format(TIME), "end" to start.plusHours(item.hours).format(TIME),
                    "event" to event.uri,
                )
            },
            "ticket_types" to types.map { typeJson(it) },
            "payment_options" to if (paid) mapOf(
                "id" to event.id, "resource_uri" to "/api/v2/payment_option/${event.id}/", "billet_checked" to true,
                "boleto" to true, "days_to_expire" to 3, "credit_card" to true, "pix_available" to true, "installments" to 3,
                "in_cash" to true, "price" to (types.filter { it.price.signum() > 0 }.minOfOrNull { it.price } ?: BigDecimal.ZERO).toDouble(),
                "show_pix_warning" to false,
            ) else null,
            "ticket_info_fields" to infoFields.filter { it.eventId == event.id }.map { fieldJson(it, event) },
            "small_groups_names" to emptyList<String>(),
            "currency" to "BRL",
        )
    }

    private fun ticketEventJson(event: EventRecord) = mapOf(
        "id" to event.id, "resource_uri" to event.uri, "name" to event.name,
        "start" to format(event.start), "end" to format(event.end),
        "location" to mapOf(
            "address" to event.address, "address_complement" to null, "address_number" to event.addressNumber.toString(),
            "city" to event.city, "country" to "Brasil", "neighborhood" to "Centro", "state" to "SP", "zip_code" to "01310-100",
        ),
    )

    private fun ticketJson(ticket: Ticket, transaction: Transaction): Map<String, Any?> {
        val type = ticketTypes.first { it.id == ticket.typeId }
        val event = events.first { it.id == transaction.eventId }
        return mapOf(
            "id" to ticket.id, "code" to ticket.code, "short_code" to ticket.code.take(6),
            "price" to type.price.toPlainString(), "currency" to "BRL", "status" to transaction.status, "method" to transaction.method,
            "full_name" to ticket.ownerName,
            "owner" to mapOf("id" to ticket.ownerId, "name" to ticket.ownerName, "resource_uri" to "/api/v1/user/${ticket.ownerId}/"),
            "ticket_type" to typeJson(type), "event" to ticketEventJson(event),
            "transaction" to mapOf("id" to transaction.id, "method" to transaction.method, "status" to transaction.status, "digits" to transaction.digits),
            "additional_infos" to ticket.answers.map { answer ->
                val field = infoFields.first { it.id == answer.fieldId }
                mapOf(
                    "id" to answer.id, "field" to "/api/v2/event_ticket_info_field/${field.id}/", "field_name" to field.name,
                    "file" to answer.file, "image" to answer.image, "info" to answer.text,
                    "option" to answer.choice?.let { id -> field.choices.firstOrNull { it.id == id }?.let { choiceJson(it, field) } },
                    "resource_uri" to "/api/v2/event_ticket_info/${answer.id}/",
                )
            },
        )
    }

    private fun transactionJson(transaction: Transaction) = mapOf(
        "id" to transaction.id, "method" to transaction.method, "status" to transaction.status,
        "digits" to transaction.digits, "digits_raw" to transaction.digits?.filter { it.isDigit() },
        "price" to transaction.total.toPlainString(), "currency" to "BRL",
        "pix_qr_code" to transaction.pixQrCode, "pix_key" to transaction.pixKey,
        "event" to ticketEventJson(events.first { it.id == transaction.eventId }),
        "tickets" to transaction.tickets.map { ticketJson(it, transaction) },
    )

    /** The events a list request asks for, in the order it asks for. */
    fun filterEvents(call: StandInServer.Call): List<EventRecord> {
        val now = LocalDateTime.now()
        val today = LocalDate.now()
        val user = Accounts.userOf(call)
        var result = events.asSequence()
        flag(call, "is_live")?.let { live -> result = result.filter { it.live == live } }
        flag(call, "is_highlighted")?.let { h -> result = result.filter { it.highlighted == h } }
        flag(call, "agenda_enabled")?.let { a -> result = result.filter { it.agendaEnabled == a } }
        flag(call, "is_subscription_active")?.let { s -> result = result.filter { it.subscriptionActive == s } }
        flag(call, "pay_to_participate")?.let { p -> result = result.filter { isPaid(it) == p } }
        flag(call, "has_free_tickets")?.let { f -> result = result.filter { isFree(it) == f } }
        flag(call, "has_tickets")?.let { t -> result = result.filter { typesOf(it).isNotEmpty() == t } }
        flag(call, "is_registered")?.let { r ->
            val mine = transactions.filter { it.userId == user?.get("id")?.asInt && it.status != "cancelled" }.map { it.eventId }.toSet()
            result = result.filter { (it.id in mine) == r }
        }
        call.query["categories__in"]?.takeIf { it.isNotBlank() }?.let { text ->
            val wanted = text.split(',').map { it.trim().toInt() }.toSet()
            result = result.filter { event -> event.categories.any { it in wanted } }
        }
        call.query["start__gte"]?.let { v -> val d = parseDate(v); result = result.filter { !it.start.isBefore(d) } }
        call.query["start__lte"]?.let { v -> val d = parseDate(v); result = result.filter { !it.start.isAfter(d) } }
        call.query["end__gte"]?.let { v -> val d = parseDate(v); result = result.filter { !it.end.isBefore(d) } }
        call.query["limit_date__gte"]?.let { v -> val d = parseDate(v); result = result.filter { it.limitDate != null && !it.limitDate.isBefore(d) } }
        call.query["day"]?.let { v ->
            val day = LocalDate.parse(v.take(10))
            result = result.filter { !day.isBefore(it.start.toLocalDate()) && !day.isAfter(it.end.toLocalDate()) }
        }
        if (flag(call, "this_week") == true) {
            val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            result = result.filter { !it.start.toLocalDate().isBefore(monday) && it.start.toLocalDate().isBefore(monday.plusDays(7)) }
        }
        if (flag(call, "this_month") == true) {
            result = result.filter { it.start.year == today.year && it.start.month == today.month }
        }
        if (flag(call, "show_on_app") == false) result = result.filter { false }
        val list = result.toList()
        return when (call.query["order_by"]) {
            "start" -> list.sortedBy { it.start }
            "-start" -> list.sortedByDescending { it.start }
            // the agenda (agenda_enabled) places its pages month by month, in date order
            else -> if (flag(call, "agenda_enabled") == true) list.sortedBy { it.start }
                else list.sortedWith(compareBy<EventRecord> { it.end.isBefore(now) }.thenBy { it.start })
        }
    }

    private fun answerValue(info: JsonObject, name: String): String? =
        info.get(name)?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }

    /**
     * Checks a purchase request against the event's rules and books it; [free] is the free endpoint.
     * Returns the transaction or the error reply.
     */
    private fun purchase(call: StandInServer.Call, free: Boolean): Any {
        val user = Accounts.userOf(call) ?: return error(401, "Faça login para comprar ingressos.")
        if (user.get("id").asLong in Accounts.blocked) return error(403, "Usuário bloqueado. Confirme o código enviado.", 18)
        val body = call.json()
        val eventUri = body.get("event")?.takeIf { !it.isJsonNull }?.asString ?: return error(400, "Evento não informado.")
        val event = events.firstOrNull { it.uri == eventUri || "/api/v2/event/${it.id}" == eventUri.trimEnd('/') }
            ?: return error(404, "Evento não encontrado.")
        val now = LocalDateTime.now()
        if (!event.subscriptionActive || (event.limitDate != null && now.isAfter(event.limitDate)) || now.isAfter(event.end)) {
            return error(400, "As inscrições deste evento estão encerradas.")
        }
        val requested = body.getAsJsonArray("tickets")?.map { it.asJsonObject } ?: emptyList()
        if (requested.isEmpty()) return error(400, "Escolha ao menos um ingresso.")
        val fields = infoFields.filter { it.eventId == event.id }
        val counts = mutableMapOf<Int, Int>()
        val answersPerTicket = mutableListOf<Pair<TicketType, List<Answer>>>()
        for (ticket in requested) {
            val typeId = ticket.get("ticket_type")?.asInt ?: return error(400, "Tipo de ingresso não informado.")
            val type = ticketTypes.firstOrNull { it.id == typeId && it.eventId == event.id }
                ?: return error(400, "Ingresso $typeId não pertence a este evento.")
            if ((type.saleStart != null && now.isBefore(type.saleStart)) || (type.saleEnd != null && now.isAfter(type.saleEnd))) {
                return error(400, "O ingresso ${type.name} não está à venda.")
            }
            counts[type.id] = (counts[type.id] ?: 0) + 1
            if (counts.getValue(type.id) > type.available) return error(400, "O ingresso ${type.name} esgotou.")
            val infos = ticket.getAsJsonArray("additional_infos")?.map { it.asJsonObject } ?: emptyList()
            val answers = mutableListOf<Answer>()
            for (field in fields) {
                val info = infos.firstOrNull { it.get("info_field")?.asInt == field.id }
                val text = info?.let { answerValue(it, "text") }
                val image = info?.let { answerValue(it, "image") }
                val file = info?.let { answerValue(it, "files") }
                val choice = info?.get("choice")?.takeIf { !it.isJsonNull }?.asInt
                if (choice != null && field.choices.none { it.id == choice }) return error(400, "Opção inválida em ${field.name}.")
                for (upload in listOfNotNull(image, file)) {
                    if (uploads.none { it.token == upload || it.uri == upload || it.url == upload }) {
                        return error(400, "Arquivo de ${field.name} não foi enviado.")
                    }
                }
                if (field.kind == "email" && text != null && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(text)) {
                    return error(400, "E-mail inválido.")
                }
                if (text == null && image == null && file == null && choice == null) {
                    if (field.required) return error(400, "Preencha ${field.name} de todos os ingressos.")
                    continue
                }
                answers += Answer(newId(), field.id, text, image, file, choice)
            }
            answersPerTicket += type to answers
        }
        val total = answersPerTicket.fold(BigDecimal.ZERO) { sum, (type, _) -> sum.add(type.price) }
        val payment = body.get("payment")?.takeIf { it.isJsonObject }?.asJsonObject
        val method: String
        val status: String
        var digits: String? = null
        var pixKey: String? = null
        var pixQrCode: String? = null
        val id = newId()
        if (free) {
            if (total.signum() > 0) return error(400, "Estes ingressos não são gratuitos.")
            method = "free"
            status = "processed"
        } else {
            if (total.signum() == 0) return error(400, "Ingressos gratuitos não precisam de pagamento.")
            payment ?: return error(400, "Informe o pagamento.")
            if (payment.get("token")?.takeIf { !it.isJsonNull }?.asString.isNullOrBlank()) return error(400, "Captcha inválido.")
            method = payment.get("method")?.asString?.lowercase() ?: return error(400, "Forma de pagamento não informada.")
            // The app sends the amount in cents (PaymentDataRequestMapper).
            val amount = payment.get("amount")?.takeIf { !it.isJsonNull }?.asBigDecimal
            if (amount != null && amount.compareTo(total.movePointRight(2)) != 0) return error(400, "O valor não confere com os ingressos.")
            when (method) {
                "pix" -> {
                    status = "pending"
                    pixKey = "00020126580014br.gov.bcb.pix0136${UUID.nameUUIDFromBytes("$id".toByteArray())}5204000053039865406${total.toPlainString()}"
                    pixQrCode = pixKey
                }
                "billet", "boleto" -> {
                    status = "pending"
                    val cents = total.movePointRight(2).toBigInteger().toString().padStart(10, '0')
                    digits = "34191.79001 01043.510047 91020.150008 8 ${String.format("%04d", id % 10000)}$cents"
                }
                "credit" -> {
                    if (payment.get("card_token")?.takeIf { !it.isJsonNull }?.asString.isNullOrBlank() &&
                        payment.get("card_number")?.takeIf { !it.isJsonNull }?.asString.isNullOrBlank()) {
                        return error(400, "Cartão não informado.")
                    }
                    status = "processed"
                }
                else -> return error(400, "Forma de pagamento $method não aceita.")
            }
        }
        val userId = user.get("id").asInt
        val userName = user.get("full_name")?.asString ?: ""
        val transaction = Transaction(id, userId, event.id, method, status, total, digits, pixKey, pixQrCode)
        for ((type, answers) in answersPerTicket) {
            type.sold += 1
            val ticketId = newId()
            val owner = answers.firstOrNull { a -> infoFields.first { it.id == a.fieldId }.kind == "name" }?.text ?: userName
            transaction.tickets += Ticket(ticketId, id, type.id, userId, owner, "EV${event.id}-$ticketId", answers)
        }
        transactions += transaction
        return transaction
    }

    fun register(server: StandInServer) {
        server.route("GET", "/api/v2/event/") { call -> paged(call, filterEvents(call).map { eventJson(it) }, 15) }

        server.route("GET", "/api/v2/event/{event_id}/") { call ->
            events.firstOrNull { it.id == call.id("event_id") }?.let { eventJson(it) } ?: error(404, "Evento não encontrado.")
        }

        server.route("GET", "/api/v2/event_category/") { call ->
            paged(call, categories.map {
                mapOf("id" to it.id, "resource_uri" to "/api/v2/event_category/${it.id}/", "title" to it.title,
                    "image" to it.title.lowercase(), "main_color" to it.color, "on_blacklist" to false)
            }, 100)
        }

        server.route("GET", "/api/v2/event_ticket/") { call ->
            val user = Accounts.userOf(call) ?: return@route error(401, "Faça login para ver seus ingressos.")
            val mine = transactions.filter { it.userId == user.get("id").asInt }.sortedByDescending { it.id }
            paged(call, mine.flatMap { t -> t.tickets.map { ticketJson(it, t) } }, 10)
        }

        server.route("GET", "/api/v2/event_ticket/{ticket_id}/") { call ->
            val user = Accounts.userOf(call) ?: return@route error(401, "Faça login para ver seus ingressos.")
            val id = call.id("ticket_id")
            val transaction = transactions.firstOrNull { t -> t.userId == user.get("id").asInt && t.tickets.any { it.id == id } }
                ?: return@route error(404, "Ingresso não encontrado.")
            ticketJson(transaction.tickets.first { it.id == id }, transaction)
        }

        server.route("POST", "/api/v2/event_transaction/") { call ->
            when (val result = purchase(call, free = false)) {
                is Transaction -> mapOf(
                    "id" to result.id, "method" to result.method, "status" to result.status, "digits" to result.digits,
                    "digits_raw" to result.digits?.filter { it.isDigit() }, "pix_key" to result.pixKey, "pix_qr_code" to result.pixQrCode,
                )
                else -> result
            }
        }

        server.route("POST", "/api/v2/event_transaction/free/") { call ->
            when (val result = purchase(call, free = true)) {
                is Transaction -> mapOf("id" to result.id, "method" to result.method, "status" to result.status)
                else -> result
            }
        }

        server.route("GET", "/api/v2/event_transaction/") { call ->
            val user = Accounts.userOf(call) ?: return@route error(401, "Faça login para ver suas compras.")
            paged(call, transactions.filter { it.userId == user.get("id").asInt }.sortedByDescending { it.id }.map { transactionJson(it) }, 10)
        }

        server.route("POST", "/api/v2/event_transaction/{transaction_id}/cancel/") { call ->
            val user = Accounts.userOf(call) ?: return@route error(401, "Faça login para cancelar.")
            val transaction = transactions.firstOrNull { it.id == call.id("transaction_id") && it.userId == user.get("id").asInt }
                ?: return@route error(404, "Compra não encontrada.")
            val event = events.first { it.id == transaction.eventId }
            when {
                transaction.status == "cancelled" -> error(400, "Esta compra já foi cancelada.")
                transaction.method != "free" -> error(400, "Só compras gratuitas podem ser canceladas pelo app.")
                LocalDateTime.now().isAfter(event.end) -> error(400, "O evento já aconteceu.")
                else -> {
                    transaction.status = "cancelled"
                    transaction.tickets.forEach { ticket -> ticketTypes.first { it.id == ticket.typeId }.sold -= 1 }
                    mapOf("id" to transaction.id, "status" to transaction.status)
                }
            }
        }

        server.route("POST", "/api/v2/event_ticket_info_field_file/") { call ->
            Accounts.userOf(call) ?: return@route error(401, "Faça login para enviar arquivos.")
            val body = call.json()
            val name = body.get("name")?.asString ?: return@route error(400, "Tipo de arquivo não informado.")
            val contentType = body.get("content_type")?.asString ?: return@route error(400, "Formato não informado.")
            val data = body.get("file")?.asString ?: return@route error(400, "Arquivo não informado.")
            val eventUri = body.get("event")?.asString
            if (events.none { it.uri == eventUri }) return@route error(404, "Evento não encontrado.")
            val header = "data:$contentType;base64,"
            if (!data.startsWith(header)) return@route error(400, "O arquivo não é do formato $contentType.")
            val bytes = runCatching { Base64.getDecoder().decode(data.removePrefix(header)) }.getOrNull()
            if (bytes == null || bytes.isEmpty()) return@route error(400, "Arquivo inválido.")
            if (name !in listOf("image", "file") || (name == "image") != contentType.startsWith("image/")) {
                return@route error(400, "Tipo de arquivo inválido.")
            }
            val id = newId()
            val extension = contentType.substringAfter('/')
            val upload = Upload(id, name, contentType, MediaRoutes.url("event_files/$id.$extension"),
                UUID.randomUUID().toString().replace("-", ""))
            uploads += upload
            mapOf(
                "resource_uri" to upload.uri,
                "file" to if (name == "file") upload.url else null,
                "image" to if (name == "image") upload.url else null,
                "token" to upload.token,
            )
        }
    }
}
