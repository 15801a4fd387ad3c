// Stand-in backend (see StandInServer.kt): the app shell's calls — accounts, login, registration,
// password recovery, terms of use, user update and unblock.
package standin

import com.google.gson.JsonObject
import java.util.UUID

/** The accounts this server knows, and the token each logged-in user was given. */
object Accounts {
    val users = mutableListOf<JsonObject>()
    val passwords = mutableMapOf<String, String>()
    val tokens = mutableMapOf<String, JsonObject>()
    /** The Facebook accounts the stand-in sign-in hands out tokens for: token to name and e-mail. */
    const val FACEBOOK_ACCOUNT_EMAIL = "paulo.facebook@igreja.example"
    /**
     * Tokens are matched against this fixed table, with no call to Facebook; a live sign-in has to
     * ask Facebook which account an access token belongs to before it can know the e-mail.
     */
    val facebookProfiles = mapOf("facebook-device-account" to ("Paulo Lima" to FACEBOOK_ACCOUNT_EMAIL))
    /** Users the church blocked; they must pass the captcha to unblock themselves. */
    val blocked = mutableSetOf<Long>()

    /** The registered cities, states and countries an address names, by their addresses. */
    val places = listOf(Triple("city", "São Paulo", "sao-paulo"), Triple("state", "São Paulo", "SP"), Triple("country", "Brasil", "BR"))
        .associate { (kind, name, slug) ->
            "/api/v1/$kind/1/" to JsonObject().apply {
                addProperty("id", 1); addProperty("name", name); addProperty("slug", slug); addProperty("resource_uri", "/api/v1/$kind/1/")
            }
        }

    /** The registered place [uri] names by its id or by its slug (a country by its code: /api/v1/country/BR/), or null. */
    fun place(uri: String): JsonObject? = places.values.firstOrNull {
        val address = it.get("resource_uri").asString
        uri == address || uri == address.removeSuffix("${it.get("id").asString}/") + "${it.get("slug").asString}/"
    }

    init {
        add("Maria", "Silva", "maria@igreja.example", "senha123")
        add("João", "Souza", "joao@igreja.example", "senha456")
        users.forEach(::join)
    }

    /** What [uri] names, nested as the server reads a person back: a place, a group with its id (and its name). */
    fun ref(uri: String): JsonObject = place(uri)?.deepCopy() ?: JsonObject().apply {
        val id = uri.trimEnd('/').substringAfterLast('/').toLong()
        addProperty("id", id)
        if ("/tertiary_group/" in uri) CellRoutes.tertiaryGroups.firstOrNull { it.id.toLong() == id }?.let { addProperty("name", it.name) }
        if ("/subgroup/" in uri) CellRoutes.subgroups.firstOrNull { it["id"] == id.toInt() }?.let { addProperty("name", it["name"] as String) }
        addProperty("resource_uri", uri)
    }

    /** Makes a seeded [person] a member of the church's first network (subgroup) and of a church of it, with an address. */
    fun join(person: JsonObject) {
        person.add("subgroup", ref("/api/v1/subgroup/1/"))
        person.add("tertiary_group", ref("/api/v1/tertiary_group/1/"))
        person.add("location", JsonObject().apply {
            addProperty("address", "Av. Paulista"); addProperty("address_number", person.get("id").asInt * 100)
            addProperty("neighborhood", "Bela Vista"); addProperty("zip_code", "01310-100")
            places.forEach { (uri, place) -> add(uri.split('/')[3], place.deepCopy()) }
        })
    }

    /** Adds a person with its login user; its id is the next free one. */
    fun add(firstName: String, lastName: String, email: String, password: String): JsonObject {
        val id = users.size + 1
        val login = JsonObject()
        login.addProperty("id", id)
        login.addProperty("email", email)
        login.addProperty("first_name", firstName)
        login.addProperty("last_name", lastName)
        val person = JsonObject()
        person.addProperty("id", id)
        person.add("user", login)
        person.addProperty("first_name", firstName)
        person.addProperty("last_name", lastName)
        person.addProperty("full_name", "$firstName $lastName")
        person.addProperty("user_type", "member")
        person.addProperty("resource_uri", "/api/v1/basic_user_person/$id/")
        users += person
        passwords[email] = password
        return person
    }

    /** Adds a person by its full name: the first word is the first name, the rest the last name. */
    fun add(fullName: String, email: String, password: String): JsonObject =
        add(fullName.substringBefore(' '), fullName.substringAfter(' ', ""), email, password)

    /** The e-mail a person logs in with, kept on its login user. */
    fun emailOf(person: JsonObject): String = person.getAsJsonObject("user").get("email").asString

    fun byEmail(email: String?): JsonObject? = users.firstOrNull { emailOf(it).equals(email, ignoreCase = true) }

    /** A new token for [user], as the server sends it and the app sends it back. */
    fun login(user: JsonObject): String {
        val token = "Token " + UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user
        return token
    }

    /** The user whose token the request carries, or null. */
    fun userOf(call: StandInServer.Call): JsonObject? = call.header("Authorization")?.let { tokens[it] }

    /** The server's error answer, as the app's Message reads it. */
    fun error(status: Int, message: String) =
        StandInServer.Reply(status, mapOf("success" to false, "error" to mapOf("message" to message, "code" to status)))

    val notLoggedIn get() = error(401, "Faça login para continuar.")
}

/** Terms of use; each remembers who accepted it (the seeded members have accepted them). */
object Terms {
    class Term(val id: Long, val title: String, val text: String, val acceptedBy: MutableSet<Long> = mutableSetOf())

    val terms = mutableListOf(
        Term(1, "Termos de uso", "Ao usar o aplicativo você concorda com as regras da igreja.", mutableSetOf(1L, 2L)),
    )

    fun pendingFor(userId: Long) = terms.filter { userId !in it.acceptedBy }
}

object StartRoutes {
    fun register(server: StandInServer) {
        server.route("POST", "/api/v1/login/") { call ->
            val user = Accounts.byEmail(call.value("email"))
            if (user == null || Accounts.passwords[Accounts.emailOf(user)] != call.value("password")) {
                Accounts.error(401, "E-mail ou senha inválidos.")
            } else {
                mapOf("success" to true, "user" to user, "authorization" to Accounts.login(user))
            }
        }
        // A Facebook token logs in the member with that account's e-mail; an unknown one is sent to register.
        server.route("POST", "/api/v1/login/facebook/") { call ->
            val (name, email) = Accounts.facebookProfiles[call.value("access_token")]
                ?: return@route Accounts.error(401, "Token do Facebook inválido.")
            val user = Accounts.byEmail(email) ?: return@route StandInServer.Reply(401, mapOf("success" to false,
                "error" to mapOf("message" to "Conta do Facebook não cadastrada.", "code" to 401),
                "additional" to mapOf("email" to email, "name" to name)))
            StandInServer.Reply(200, user, mapOf("Authorization" to Accounts.login(user)))
        }

        // A new member of the church (subgroup) sent; a known e-mail or a short password is refused.
        server.route("POST", "/api/v1/register_basic_user/") { call ->
            val body = call.json()
            val login = body.getAsJsonObject("user") ?: return@route Accounts.error(400, "Dados do usuário ausentes.")
            fun text(obj: JsonObject, name: String) = obj.get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            val email = text(login, "email")
            when {
                Accounts.byEmail(email) != null -> Accounts.error(400, "E-mail já cadastrado.")
                text(body, "password").length < 6 -> Accounts.error(400, "A senha precisa de ao menos 6 caracteres.")
                text(body, "subgroup").isBlank() -> Accounts.error(400, "Informe a congregação.")
                else -> {
                    val person = Accounts.add(text(login, "first_name"), text(login, "last_name"), email, text(body, "password"))
                    person.addProperty("phone", text(body, "phone"))
                    person.add("subgroup", Accounts.ref(text(body, "subgroup")))
                    mapOf("success" to true, "id" to person.get("id").asInt)
                }
            }
        }

        server.route("POST", "/api/v1/reset_password/") { call ->
            if (Accounts.byEmail(call.value("email")) == null) Accounts.error(404, "E-mail não cadastrado.")
            else mapOf("success" to true)
        }

        server.route("GET", "/api/v1/terms_of_use/pending/") { call ->
            val user = Accounts.userOf(call) ?: return@route Accounts.notLoggedIn
            mapOf("terms_of_use_list" to Terms.pendingFor(user.get("id").asLong).map {
                mapOf("id" to it.id, "title" to it.title, "terms_of_use" to it.text)
            })
        }
        server.route("POST", "/api/v1/terms_of_use/accept/") { call ->
            val user = Accounts.userOf(call) ?: return@route Accounts.notLoggedIn
            val ids = call.json().getAsJsonArray("ids").map { it.asLong }
            val accepted = Terms.terms.filter { it.id in ids }
            accepted.forEach { it.acceptedBy += user.get("id").asLong }
            mapOf("success" to (ids.isNotEmpty() && accepted.size == ids.size))
        }

        server.route("GET", "/api/v1/basic_user_person/{id}/") { call ->
            Accounts.userOf(call) ?: return@route Accounts.notLoggedIn
            val person = Accounts.users.firstOrNull { it.get("id").asInt == call.id() } ?: return@route Accounts.error(404, "Usuário não encontrado.")
            // The older raw-JSON read (?format=json, a new comment's author) takes the person as an author card.
            if (call.query["format"] == "json") BusinessRoutes.authorCard(person) else person
        }
        server.route("PATCH", "/api/v1/basic_user_person/{id}/") { call ->
            val user = Accounts.userOf(call) ?: return@route Accounts.notLoggedIn
            if (user.get("id").asInt != call.id()) return@route Accounts.error(403, "Sem permissão.")
            for ((key, value) in call.json().entrySet()) {
                if (key == "user" && value.isJsonObject) {
                    // The login's names are the person's too.
                    val login = user.getAsJsonObject("user")
                    value.asJsonObject.entrySet().filter { it.key != "id" }.forEach {
                        login.add(it.key, it.value)
                        if (it.key.endsWith("_name")) user.add(it.key, it.value)
                    }
                } else if (key in listOf("tertiary_group", "subgroup") && value.isJsonPrimitive) {
                    // The app sends the group's address; the person is read back with the group as an object.
                    user.add(key, Accounts.ref(value.asString))
                } else if (key == "location" && value.isJsonObject) {
                    // Its city, state and country come as addresses too.
                    val location = value.asJsonObject
                    listOf("city", "state", "country").filter { location.get(it)?.isJsonPrimitive == true }
                        .forEach { location.add(it, Accounts.ref(location.get(it).asString)) }
                    user.add(key, location)
                } else if (key == "photo" && value.isJsonObject) {
                    // The uploaded picture is kept at an address of the person's own.
                    user.addProperty(key, "/media/basic_user_person/${user.get("id").asInt}/${value.asJsonObject.get("name").asString}.jpg")
                } else if (key != "id") {
                    user.add(key, value)
                }
            }
            val first = user.get("first_name")?.takeIf { !it.isJsonNull }?.asString
            val last = user.get("last_name")?.takeIf { !it.isJsonNull }?.asString
            if (first != null && last != null) user.addProperty("full_name", "$first $last")
            user
        }

        server.route("POST", "/api/v1/basic_user/unblock/") { call ->
            val user = Accounts.userOf(call) ?: return@route Accounts.notLoggedIn
            // Any non-blank token unblocks the user here; the captcha answer itself is never
            // checked, whereas a real captcha check has to verify the token with the captcha's
            // provider.
            if (call.value("token").isNullOrBlank()) return@route Accounts.error(400, "Verificação ausente.")
            Accounts.blocked -= user.get("id").asLong
            mapOf("success" to true)
        }
    }
}
