// Stand-in backend (see StandInServer.kt): the business part's calls — the business guide's ads,
// their places, comments (with a vote) and e-mails to advertisers, coupons, the advertise plans,
// the résumé search and "apply".
package standin

import com.google.gson.JsonObject
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object BusinessRoutes {

    /** Records per page of the ad, coupon and résumé lists. */
    const val PAGE_SIZE = 4

    class Place(val city: String, val latitude: Double, val longitude: Double, val address: String,
                val number: Int, val neighborhood: String, val state: String)

    class Comment(val authorId: Int, val vote: Int, val text: String)

    class Ad(
        val id: Int, val title: String, val category: String, val tags: String, val description: String,
        val place: Place, val phone: String, val email: String?, val webSite: String, val ecommerce: String,
        val delivery: Boolean, val ownerId: Int, val ownerName: String,
        val hours: String, val payment: String, val logo: String, val video: String, val photos: List<String>,
        val comments: MutableList<Comment> = mutableListOf(),
    )

    class Coupon(val id: Int, val adId: Int, val title: String, val description: String, val rules: String,
                 val closeDate: String)

    class Resume(val id: Int, val ownerId: Int, val name: String, val position: String, val area: String,
                 val profile: String, val place: Place, val birthday: String, val gender: String, val mobile: String)

    class Email(val adId: Int, val name: String, val email: String, val message: String, val phone: String)

    class Plan(val id: Int, val slug: String, val name: String, val monthly: Double)

    val ads = mutableListOf<Ad>()
    val coupons = mutableListOf<Coupon>()
    val resumes = mutableListOf<Resume>()
    val emails = mutableListOf<Email>()
    /** Ids of the users who sent their résumé to the job offers. */
    val applications = mutableListOf<Int>()
    /** The church (group) of each member who advertises or looks for ads, by user id. */
    val memberGroups = mutableMapOf<Int, String>()
    val plans = listOf(
        Plan(1, "micro", "Micro", 19.9), Plan(2, "basic", "Básico", 39.9),
        Plan(3, "ideal", "Ideal", 69.9), Plan(4, "full", "Completo", 99.9),
    )

    init { seed() }

    /** Puts back the seeded records and forgets everything posted. */
    fun seed() {
        ads.clear(); coupons.clear(); resumes.clear(); emails.clear(); applications.clear(); memberGroups.clear()
        memberGroups += mapOf(1 to "Igreja Central", 2 to "Igreja Vida Nova")
        val paulista = Place("São Paulo", -23.5614, -46.6559, "Av. Paulista", 1000, "Bela Vista", "SP")
        val pinheiros = Place("São Paulo", -23.5670, -46.6920, "Rua dos Pinheiros", 250, "Pinheiros", "SP")
        val moema = Place("São Paulo", -23.6010, -46.6650, "Av. Ibirapuera", 2100, "Moema", "SP")
        val campinas = Place("Campinas", -22.9056, -47.0608, "Rua Barão de Jaguara", 900, "Centro", "SP")
        ads += Ad(1, "Padaria Pão da Vida", "Padaria", "pães, bolos, café", "Pães artesanais feitos todos os dias.",
            paulista, "(11) 3333-1000", "contato@paodavida.example", "www.paodavida.example", "", true, 1, "Maria Silva",
            "Seg. a sáb., 6h às 20h", "Dinheiro, cartão e Pix", "/media/ad/1/logo.png", "https://www.youtube.com/watch?v=pao0000001",
            listOf("/media/ad/1/loja.png", "/media/ad/1/paes.png"),
            mutableListOf(Comment(2, 5, "Melhor pão da região!"), Comment(1, 3, "Bom atendimento.")))
        ads += Ad(2, "Café Esperança", "Cafeteria", "café, doces", "Cafés especiais e doces caseiros.",
            pinheiros, "(11) 3333-2000", null, "", "https://loja.cafeesperanca.example", false, 2, "João Souza",
            "Todos os dias, 8h às 18h", "Cartão e Pix", "/media/ad/2/logo.png", "", listOf("/media/ad/2/balcao.png"))
        ads += Ad(3, "Mercado Boa Semente", "Mercado", "hortifruti, mercearia, pães", "Frutas e verduras frescas.",
            moema, "(11) 3333-3000", "vendas@boasemente.example", "boasemente.example", "", true, 2, "João Souza",
            "Seg. a dom., 7h às 22h", "Dinheiro, cartão, Pix e vale-alimentação", "", "", emptyList(),
            mutableListOf(Comment(1, 4, "Sempre tudo fresco.")))
        ads += Ad(4, "Auto Peças Caminho", "Automotivo", "peças, oficina", "Peças e oficina mecânica.",
            paulista, "(11) 3333-4000", "pecas@caminho.example", "", "", false, 1, "Maria Silva",
            "Seg. a sex., 8h às 18h", "Dinheiro e boleto", "/media/ad/4/logo.png", "", emptyList())
        ads += Ad(5, "Livraria Palavra", "Livraria", "livros, bíblias, presentes", "Livros cristãos e presentes.",
            pinheiros, "(11) 3333-5000", "livros@palavra.example", "palavra.example", "https://palavra.example/loja", true, 1, "Maria Silva",
            "Seg. a sáb., 9h às 19h", "Cartão e Pix", "/media/ad/5/logo.png", "https://www.youtube.com/watch?v=palavra0005",
            listOf("/media/ad/5/estante.png"))
        ads += Ad(6, "Padaria Trigo Bom", "Padaria", "pães, salgados", "Salgados e pães quentinhos.",
            moema, "(11) 3333-6000", "sac@trigobom.example", "", "", true, 2, "João Souza",
            "Seg. a sáb., 6h às 19h", "Dinheiro e cartão", "", "", emptyList())
        ads += Ad(7, "Padaria Campineira", "Padaria", "pães, doces", "A padaria do centro de Campinas.",
            campinas, "(19) 3333-7000", "ola@campineira.example", "", "", false, 2, "João Souza",
            "Ter. a dom., 7h às 13h", "Dinheiro", "", "", emptyList())
        coupons += Coupon(1, 1, "10% em bolos", "Desconto de 10% em qualquer bolo inteiro.", "Um cupom por cliente.", "2099-12-31")
        coupons += Coupon(2, 3, "Frete grátis", "Entrega grátis nas compras acima de R$ 100.", "Só em Moema.", "2099-06-30")
        coupons += Coupon(3, 5, "Bíblia com 15% off", "15% na compra de qualquer bíblia.", "Não cumulativo.", "2099-01-31")
        coupons += Coupon(4, 2, "Café em dobro", "Promoção encerrada.", "Válido até o fim do mês.", "2020-01-31")
        val ids = listOf("Ana Lima" to "Vendas", "Bruno Alves" to "Padaria", "Carla Dias" to "Vendas",
            "Daniel Rocha" to "Logística", "Elisa Prado" to "Vendas", "Fábio Nunes" to "Vendas")
        ids.forEachIndexed { i, (name, area) ->
            resumes += Resume(i + 1, if (i == 0) 1 else 100 + i, name, "Auxiliar de $area", area,
                "Profissional de $area com experiência em atendimento.", if (i == 3) campinas else listOf(paulista, pinheiros, moema)[i % 3],
                "199${i}-0${i + 1}-15", if (i % 2 == 0) "female" else "male", "(${if (i == 3) 19 else 11}) 9${7000 + 37 * i}-${1000 + 211 * i}")
        }
    }

    /** A comment author's card: the person's photo ("null" without one), and the path of its login user (first and last name). */
    fun authorCard(person: JsonObject) = mapOf(
        "photo_50_50" to (person.get("photo")?.takeIf { it.isJsonPrimitive }?.asString ?: "null"),
        "user" to "/api/v1/ad_author_user/${person.get("id").asInt}/",
    )

    fun register(server: StandInServer) {
        server.route("GET", "/api/v1/ad/") { call ->
            val found = ads.filter { matches(it.title, it.category, it.tags, it.description, text = call.query["q"]) }
                .filter { inPlace(it.place, call) }
            page(found.map { adJson(it, call) }, call)
        }
        server.route("GET", "/api/v1/ad/{id}/") { call ->
            ads.firstOrNull { it.id == call.id() }?.let { adJson(it, call) } ?: Accounts.error(404, "Anúncio não encontrado.")
        }
        // The logged-in user's own ads, all at once (My ads).
        server.route("GET", "/api/v1/my_ad/") { call ->
            val user = Accounts.userOf(call) ?: return@route Accounts.notLoggedIn
            mapOf("objects" to ads.filter { it.ownerId == user.get("id").asInt }.map { adJson(it, call) })
        }
        server.route("GET", "/api/v1/ad_location/{id}/") { call ->
            val place = ads.firstOrNull { it.id == call.id() }?.place ?: return@route Accounts.error(404, "Local não encontrado.")
            mapOf("latitude" to place.latitude.toString(), "longitude" to place.longitude.toString(), "address" to place.address,
                "address_number" to place.number.toString(), "neighborhood" to place.neighborhood)
        }
        server.route("GET", "/api/v1/ad_author/{id}/") { call ->
            Accounts.users.firstOrNull { it.get("id").asInt == call.id() }?.let(::authorCard) ?: Accounts.error(404, "Autor não encontrado.")
        }
        server.route("GET", "/api/v1/ad_author_user/{id}/") { call ->
            val user = Accounts.users.firstOrNull { it.get("id").asInt == call.id() } ?: return@route Accounts.error(404, "Autor não encontrado.")
            mapOf("first_name" to user.get("first_name").asString, "last_name" to user.get("last_name").asString)
        }
        server.route("POST", "/api/v1/comment/") { call ->
            val user = Accounts.userOf(call) ?: return@route Accounts.notLoggedIn
            val body = call.json()
            val ad = idOf(body.get("ad")?.asString)?.let { id -> ads.firstOrNull { it.id == id } }
                ?: return@route Accounts.error(404, "Anúncio não encontrado.")
            val vote = body.get("vote")?.asInt ?: 0
            val text = body.get("text")?.asString.orEmpty()
            if (vote !in 1..5) return@route Accounts.error(400, "Dê um voto de 1 a 5 estrelas.")
            if (text.isBlank()) return@route Accounts.error(400, "Digite o comentário.")
            ad.comments += Comment(user.get("id").asInt, vote, text)
            mapOf("success" to true, "rate" to rate(ad), "comments" to ad.comments.size)
        }
        // Refusals come back as {"success": "false"} with the reason, which the app shows.
        server.route("POST", "/api/v1/email/") { call ->
            val body = call.json()
            fun field(name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            val ad = field("ad").toIntOrNull()?.let { id -> ads.firstOrNull { it.id == id } }
            val refusal = when {
                ad?.email == null -> "Este anunciante não recebe e-mails."
                !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(field("email")) -> "E-mail inválido."
                field("message").isBlank() -> "Mensagem é obrigatória."
                else -> null
            }
            if (refusal != null) {
                mapOf("success" to "false", "error" to mapOf("error_message" to refusal))
            } else {
                emails += Email(ad!!.id, field("name"), field("email"), field("message"), field("phone"))
                mapOf("success" to "true")
            }
        }
        server.route("GET", "/api/v1/coupon/") { call ->
            val adId = call.query["ad"]?.toIntOrNull()
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().time)
            val found = coupons.filter { it.closeDate >= today }
                .filter { adId == null || it.adId == adId }
                .filter { c ->
                    val ad = ads.first { it.id == c.adId }
                    adId != null || (matches(c.title, c.description, ad.title, text = call.query["q"]) && inPlace(ad.place, call))
                }
            page(found.map { couponJson(it, call) }, call)
        }
        server.route("GET", "/api/v1/advertise_plan/") { call ->
            Accounts.userOf(call) ?: return@route Accounts.notLoggedIn
            call.query["subgroup"]?.takeIf { it.isNotBlank() } ?: return@route Accounts.error(400, "Informe a congregação.")
            mapOf("objects" to plans.map {
                mapOf("id" to it.id, "monthly_price" to it.monthly, "total_year_price" to (it.monthly * 12 * 100).roundToInt() / 100.0,
                    "inradar_plan" to mapOf("slug" to it.slug, "name" to it.name, "description" to "Plano ${it.name}"),
                    "resource_uri" to "/api/v1/advertise_plan/${it.id}/")
            })
        }
        server.route("GET", "/api/v1/curriculum/") { call ->
            val found = resumes.filter { matches(it.name, it.position, it.area, it.profile, text = call.query["q"]) }
                .filter { inPlace(it.place, call) }
            page(found.map { resumeJson(it, call) }, call)
        }
        server.route("POST", "/api/v1/curriculum/apply/") { call ->
            val user = Accounts.userOf(call) ?: return@route Accounts.notLoggedIn
            val id = user.get("id").asInt
            if (resumes.none { it.ownerId == id }) {
                return@route mapOf("success" to false, "error" to mapOf("message" to "Cadastre seu currículo antes de enviá-lo."))
            }
            applications += id
            mapOf("success" to true)
        }
    }

    /** The records of page `page` (one-based), with the paging the app's lists read. */
    private fun page(all: List<Any>, call: StandInServer.Call): Map<String, Any> {
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val from = (page - 1) * PAGE_SIZE
        val objects = if (from >= all.size) emptyList() else all.subList(from, minOf(all.size, from + PAGE_SIZE))
        return mapOf("meta" to mapOf("page" to page, "limit" to PAGE_SIZE, "total_count" to all.size,
            "next" to if (from + PAGE_SIZE < all.size) page + 1 else null), "objects" to objects)
    }

    private fun fold(text: String) =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "").lowercase()

    /** Every word of the search text is in one of the fields (accents and case aside). */
    private fun matches(vararg fields: String, text: String?): Boolean {
        val words = fold(text.orEmpty()).split(Regex("\\s+")).filter { it.isNotBlank() }
        val haystack = fold(fields.joinToString(" "))
        return words.all { it in haystack }
    }

    /** In the city asked for, or within `distance` km of the position sent; anything when neither. */
    private fun inPlace(place: Place, call: StandInServer.Call): Boolean {
        call.query["city"]?.takeIf { it.isNotBlank() }?.let { return fold(it) == fold(place.city) }
        val km = kmFrom(place, call) ?: return true
        val radius = call.query["distance"]?.toDoubleOrNull()?.takeIf { it > 0 } ?: return true
        return km <= radius
    }

    private fun kmFrom(place: Place, call: StandInServer.Call): Double? {
        val lat = call.query["latitude"]?.toDoubleOrNull() ?: return null
        val lng = call.query["longitude"]?.toDoubleOrNull() ?: return null
        val r = Math.toRadians(1.0)
        val a = sin((place.latitude - lat) * r / 2).pow(2) +
            cos(lat * r) * cos(place.latitude * r) * sin((place.longitude - lng) * r / 2).pow(2)
        return 2 * 6371 * asin(sqrt(a))
    }

    private fun distanceText(place: Place, call: StandInServer.Call) =
        kmFrom(place, call)?.let { String.format(Locale("pt", "BR"), "%.1f km", it) } ?: place.city

    private fun idOf(path: String?): Int? = path?.trimEnd('/')?.substringAfterLast('/')?.toIntOrNull()

    /** The mean of the ad's votes, rounded; 0 without votes. */
    fun rate(ad: Ad): Int = if (ad.comments.isEmpty()) 0 else ad.comments.map { it.vote }.average().roundToInt()

    /** Same group as the asking user: the owner's church is the logged-in user's. */
    private fun sameGroup(ownerId: Int, call: StandInServer.Call) =
        Accounts.userOf(call)?.let { memberGroups[it.get("id").asInt] }?.let { it == memberGroups[ownerId] } ?: false

    private fun adJson(ad: Ad, call: StandInServer.Call): Map<String, Any?> {
        val sameGroup = sameGroup(ad.ownerId, call)
        return mapOf(
            "id" to ad.id, "title" to ad.title, "category" to ad.category, "tags" to ad.tags,
            "description" to ad.description, "distance" to distanceText(ad.place, call),
            "address" to "${ad.place.address}, ${ad.place.number} - ${ad.place.neighborhood}, ${ad.place.city}",
            "phone" to ad.phone, "email_contact_form" to ad.email, "web_site" to ad.webSite,
            "has_cupon" to coupons.any { it.adId == ad.id }, "has_ecommerce" to ad.ecommerce.isNotEmpty(),
            "ecommerce" to ad.ecommerce, "delivery" to ad.delivery, "rate" to rate(ad),
            "rate_verbosed" to "(${ad.comments.size}) Avaliações", "photos" to ad.photos,
            "business_hours" to ad.hours, "payment_methods" to ad.payment,
            "video_url" to ad.video, "location" to "/api/v1/ad_location/${ad.id}/", "logo" to ad.logo,
            "comments" to ad.comments.map {
                mapOf("author" to "/api/v1/ad_author/${it.authorId}/", "vote" to it.vote.toString(), "text" to it.text,
                    "ad" to "/api/v1/ad/${ad.id}/")
            },
            "same_group" to sameGroup, "same_subgroup" to (sameGroup && Accounts.userOf(call)?.get("id")?.asInt == ad.ownerId),
            "owner_full_name" to ad.ownerName, "owner_group_name" to memberGroups[ad.ownerId], "owner_subgroup_name" to ad.place.city,
            "owner_tertiary_group_name" to null, "advertiser_occupation" to ad.category, "advertiser_message" to null,
        )
    }

    private fun couponJson(c: Coupon, call: StandInServer.Call): Map<String, Any?> {
        val ad = ads.first { it.id == c.adId }
        val sameGroup = sameGroup(ad.ownerId, call)
        return mapOf(
            "id" to c.id, "ad" to "/api/v1/ad/${ad.id}/", "ad_title" to ad.title, "title" to c.title,
            "description" to c.description, "rules" to c.rules, "image" to "", "distance" to distanceText(ad.place, call),
            "close_date" to c.closeDate, "same_group" to sameGroup, "same_subgroup" to false,
        )
    }

    private fun resumeJson(r: Resume, call: StandInServer.Call): Map<String, Any?> {
        val first = r.name.substringBefore(' ')
        return mapOf(
            "id" to r.id, "name" to r.name, "desired_area" to r.area, "profile" to r.profile,
            "interested_position" to r.position, "graduation" to "Ensino médio completo",
            "experience" to "3 anos em ${r.area.lowercase()}", "wage_pretension" to "A combinar", "additional_info" to "",
            "same_group" to sameGroup(r.ownerId, call), "same_subgroup" to false,
            "owner" to mapOf(
                "id" to r.ownerId, "first_name" to first, "last_name" to r.name.substringAfter(' '), "full_name" to r.name,
                "birthday" to r.birthday, "gender" to r.gender, "phone" to "", "mobile_phone" to r.mobile,
                "photo" to "/media/photo/${r.ownerId}/${fold(first)}.png",
                "user" to mapOf("id" to r.ownerId, "email" to "${fold(first)}@exemplo.example"),
                "location" to mapOf("address" to r.place.address, "address_number" to r.place.number,
                    "city" to mapOf("name" to r.place.city), "state" to mapOf("name" to r.place.state)),
            ),
        )
    }
}
