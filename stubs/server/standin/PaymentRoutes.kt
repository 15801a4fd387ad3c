package standin

import com.google.gson.JsonObject

/**
 * The payments part's calls (DonationService): the donation types, paged like the other lists
 * ({meta, objects}), and sending a donation, checked against the chosen type's payment options.
 */
object PaymentRoutes {

    class DonationType(
        val id: Long, val name: String, val image: String?, val highlighted: Boolean,
        val recurrence: Boolean, val billet: Boolean, val creditCard: Boolean, val pix: Boolean,
        val installments: Int, val currency: String,
    ) {
        val resourceUri get() = "/api/v1/donation_type/$id/"

        fun toJson(): Map<String, Any?> = mapOf(
            "id" to id, "name" to name, "image" to image, "highlighted" to highlighted,
            "is_recurrence_enabled" to recurrence, "resource_uri" to resourceUri, "currency" to currency,
            "payment_options" to mapOf(
                "billet" to billet, "credit_card" to creditCard, "pix_available" to pix,
                "installments" to installments, "show_pix_warning" to pix,
            ),
        )
    }

    class Donation(val id: Long, val typeId: Long, val userId: String?, val method: String, val cents: Long,
                   val installments: Int, val recurrentDay: Int?, val digits: String?, val created: java.util.Date,
                   val paymentData: JsonObject? = null) {
        /** A card payment is approved at once; billet and Pix wait for their payment. */
        val status get() = if (method == "credit") "payed" else "pending"
    }

    val types = mutableListOf(
        DonationType(1, "Dízimos e ofertas", null, true, true, true, true, true, 12, "BRL"),
        DonationType(2, "Missões", null, true, false, true, true, false, 6, "BRL"),
        DonationType(3, "Construção do templo", null, false, true, false, true, true, 1, "BRL"),
        DonationType(4, "Missions abroad", null, false, false, true, true, false, 3, "USD"),
    )
    val donations = mutableListOf<Donation>()

    /** Advertise plans on sale (BusinessRoutes.plans), by id: the yearly total each purchase is charged. */
    val advertisePlanPrices get() = BusinessRoutes.plans.associate { it.id.toLong() to Math.round(it.monthly * 12 * 100) / 100.0 }

    class AdvertisePurchase(val id: Long, val planId: Long, val userId: String?, val method: String,
                            val total: Double, val installments: Int, val cpf: String?, val digits: String?)

    val advertisePurchases = mutableListOf<AdvertisePurchase>()

    const val MIN_CENTS = 1_000L
    const val MAX_CENTS = 100_000_000L
    private val RECURRENCE_DAYS = setOf(5, 10, 20, 25)

    fun register(server: StandInServer) {
        server.route("GET", "/api/v1/donation_type/") { call ->
            val highlighted = call.query["highlighted"]?.toBooleanStrictOrNull()
            val all = types.filter { highlighted == null || it.highlighted == highlighted }
            val limit = call.query["limit"]?.toIntOrNull() ?: 20
            val offset = call.query["offset"]?.toIntOrNull() ?: 0
            val page = all.drop(offset).take(limit)
            val next = if (offset + limit < all.size) "/api/v1/donation_type/?limit=$limit&offset=${offset + limit}" else null
            mapOf(
                "meta" to mapOf("limit" to limit, "offset" to offset, "next" to next, "total_count" to all.size),
                "objects" to page.map { it.toJson() },
            )
        }

        server.route("POST", "/api/v1/donation/") { call -> donate(call.json(), Accounts.userOf(call)) }

        server.route("POST", "/api/v1/advertise_plan/payment/") { call -> buyAdvertisePlan(call.json(), Accounts.userOf(call)) }

        // The donation report: only the caller's own donations, newest first.
        server.route("GET", "/api/v1/donation/") { call ->
            val user = Accounts.userOf(call) ?: return@route Accounts.error(401, "Login required")
            val mine = donations.filter { it.userId != null && it.userId == userIdOf(user) }.sortedByDescending { it.id }
            mapOf(
                "meta" to mapOf("limit" to mine.size, "offset" to 0, "next" to null, "total_count" to mine.size),
                "objects" to mine.map { d ->
                    mapOf(
                        "id" to d.id, "datetime" to d.created, "method" to d.method, "status" to d.status,
                        "value" to d.cents / 100.0, "installments" to d.installments, "digits" to d.digits,
                        "donation_type" to mapOf("name" to types.first { it.id == d.typeId }.name),
                        "resource_uri" to "/api/v1/donation/${d.id}/",
                    )
                },
            )
        }
    }

    /**
     * An advertise plan purchase by a logged-in user: billet with a valid CPF (sent, or already on
     * the user's record), or a card with its data and 1 to 12 installments.
     */
    fun buyAdvertisePlan(body: JsonObject, user: JsonObject?): Any {
        if (user == null) return Accounts.error(401, "Login required")
        val planId = body.get("plan")?.takeIf { !it.isJsonNull }?.asString
            ?.let { Regex("^/api/v1/advertise_plan/(\\d+)/?$").find(it)?.groupValues?.get(1)?.toLong() }
        val total = planId?.let { advertisePlanPrices[it] } ?: return error("Unknown advertise plan")
        val data = body.getAsJsonObject("payment_data") ?: return error("payment_data is required")
        fun text(name: String) = data.get(name)?.takeIf { !it.isJsonNull }?.asString
        val id = (advertisePurchases.maxOfOrNull { it.id } ?: 0L) + 1
        return when (text("method")) {
            "billet" -> {
                val cpf = text("cpf") ?: user.get("cpf")?.takeIf { !it.isJsonNull }?.asString
                if (!validCpf(cpf)) return error("CPF inválido")
                val cents = Math.round(total * 100)
                val digits = ("23790" + cents.toString().padStart(10, '0') + id.toString().padStart(32, '0')).chunked(5).joinToString(".")
                advertisePurchases += AdvertisePurchase(id, planId, userIdOf(user), "billet", total, 1, cpf, digits)
                user.addProperty("cpf", cpf) // kept on the person, so the next billet may leave it out
                mapOf("id" to id, "digits" to digits)
            }
            "credit" -> {
                val number = text("card_number")?.filter { it.isDigit() }.orEmpty()
                val month = text("expiration_month")?.toIntOrNull()
                val installments = text("installments")?.toIntOrNull() ?: 1
                if (text("card_holder").isNullOrBlank() || number.length !in 13..19 ||
                    text("security_code")?.length !in 3..4 || month !in 1..12 || text("expiration_year") == null) {
                    return error("Card data is required")
                }
                if (installments !in 1..12) return error("Invalid installments")
                advertisePurchases += AdvertisePurchase(id, planId, userIdOf(user), "credit", total, installments, null, null)
                mapOf("id" to id, "status" to "approved", "installments" to installments)
            }
            else -> error("Unknown method")
        }
    }

    private fun error(message: String) = Accounts.error(400, message)

    /** Checks the request against the type it names and records it; the reply depends on the method. */
    fun donate(body: JsonObject, user: JsonObject?): Any {
        val uri = body.get("request_id")?.takeIf { !it.isJsonNull }?.asString ?: return error("request_id is required")
        val type = types.firstOrNull { it.resourceUri.trimEnd('/') == uri.trimEnd('/') }
            ?: return error("Unknown donation type $uri")
        val data = body.getAsJsonObject("payment_data") ?: return error("payment_data is required")
        fun text(name: String) = data.get(name)?.takeIf { !it.isJsonNull }?.asString
        val method = text("method") ?: return error("method is required")
        val cents = data.get("amount")?.asDouble?.toLong() ?: return error("amount is required")
        if (cents < MIN_CENTS || cents > MAX_CENTS) return error("Amount out of range")
        if (text("currency") != null && text("currency") != type.currency) return error("Currency differs from the donation type")
        val recurrent = data.get("recurrency")?.takeIf { !it.isJsonNull }?.asBoolean ?: false
        val day = text("recurrent_day")?.toIntOrNull()
        val installments = text("installments")?.toIntOrNull() ?: 1
        if (recurrent && (method != "credit" || !type.recurrence || day !in RECURRENCE_DAYS)) {
            return error("Monthly donations are by card, on day 5, 10, 20 or 25, where the type allows")
        }
        val id = (donations.maxOfOrNull { it.id } ?: 0L) + 1
        val reply = when (method) {
            "billet" -> {
                if (!type.billet || type.currency != "BRL") return error("Billet is not available")
                if (!validCpf(text("cpf"))) return error("Invalid CPF")
                val raw = "34191" + cents.toString().padStart(10, '0') + id.toString().padStart(32, '0')
                mapOf("id" to id, "method" to method, "digits" to raw.chunked(5).joinToString("."), "digits_raw" to raw)
            }
            "pix" -> {
                if (!type.pix) return error("Pix is not available")
                if (!validCpf(text("cpf"))) return error("Invalid CPF")
                val key = "pix-${type.id}-$id-$cents"
                mapOf("id" to id, "method" to method, "pix_key" to key, "pix_qr_code" to "00020126$key")
            }
            "credit" -> {
                if (!type.creditCard) return error("Card is not available")
                if (text("card_number").isNullOrBlank() || text("card_holder").isNullOrBlank()) return error("Card data is required")
                if (installments !in 1..type.installments || (recurrent && installments != 1)) return error("Invalid installments")
                mapOf("id" to id, "method" to method)
            }
            else -> return error("Unknown method $method")
        }
        donations += Donation(id, type.id, user?.let { userIdOf(it) }, method, cents, installments, day,
            (reply["digits"] ?: reply["pix_key"]) as String?, java.util.Date(), data)
        return reply
    }

    private fun userIdOf(user: JsonObject): String? = user.get("id")?.takeIf { !it.isJsonNull }?.asString

    /** CPF: 11 digits, not all equal, both check digits right. */
    fun validCpf(value: String?): Boolean {
        val digits = value?.filter { it.isDigit() }?.map { it - '0' } ?: return false
        if (digits.size != 11 || digits.distinct().size == 1) return false
        fun check(n: Int): Int {
            val sum = (0 until n).sumOf { digits[it] * (n + 1 - it) }
            return (sum * 10 % 11).let { if (it == 10) 0 else it }
        }
        return check(9) == digits[9] && check(10) == digits[10]
    }
}
