// Stand-in backend (see StandInServer.kt): the app shell's calls — accounts, login, terms, home.
package standin

import com.google.gson.JsonObject
import java.util.UUID

/** The accounts this server knows, and the token each logged-in user was given. */
object Accounts {
    val users = mutableListOf<JsonObject>()
    val passwords = mutableMapOf<String, String>()
    val tokens = mutableMapOf<String, JsonObject>()

    /** Adds a user and its password; its id is the next free one. */
    fun add(name: String, email: String, password: String): JsonObject {
        val user = JsonObject()
        user.addProperty("id", users.size + 1)
        user.addProperty("name", name)
        user.addProperty("email", email)
        users += user
        passwords[email] = password
        return user
    }

    /** A new token for [user], as the server sends it and the app sends it back. */
    fun login(user: JsonObject): String {
        val token = "Token " + UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user
        return token
    }

    /** The user whose token the request carries, or null. */
    fun userOf(call: StandInServer.Call): JsonObject? = call.header("Authorization")?.let { tokens[it] }
}

object StartRoutes {
    fun register(server: StandInServer) {
        server.route("GET", "/api/v1/ping") { mapOf("users" to Accounts.users.size) }
    }
}
