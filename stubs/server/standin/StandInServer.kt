// Stand-in for the app's backend (not the real service): a small HTTP server on this machine,
// built on the JDK's HttpServer and Gson. Each part of the app registers the calls its jobs make
// (in <Part>Routes.kt beside this file); answers are computed from in-memory data and the request.
package standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Properties

class StandInServer private constructor(private val http: HttpServer) {

    /** One request: path parameters from `{name}` segments, query and form values, the raw body. */
    class Call(val method: String, val path: String, val params: Map<String, String>,
               val query: Map<String, String>, val body: String, val headers: Map<String, String>) {
        fun json(): JsonObject = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
        fun form(): Map<String, String> = decode(body)
        /** A value from the query, the form body or the JSON body, in that order. */
        fun value(name: String): String? = query[name] ?: form()[name]
            ?: runCatching { json().get(name)?.takeIf { !it.isJsonNull }?.asString }.getOrNull()
        fun header(name: String): String? = headers[name.lowercase()]
        fun id(name: String = "id"): Int = params.getValue(name).toInt()
    }

    /** An answer with a status other than 200; [body] is written as JSON, or as it is when it is bytes (their Content-Type in [headers]). */
    class Reply(val status: Int, val body: Any?, val headers: Map<String, String> = emptyMap())

    private class Route(val method: String, val regex: Regex, val names: List<String>, val handler: (Call) -> Any?)

    private val routes = mutableListOf<Route>()

    /** Serves [method] on [pattern], e.g. "/api/v1/event/{id}"; the handler's result is the JSON body. */
    fun route(method: String, pattern: String, handler: (Call) -> Any?) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex("/*" + pattern.trim('/').replace(Regex("\\{\\w+}"), "([^/]+)") + "/*")
        routes += Route(method, regex, names, handler)
    }

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val reply: Reply = try {
            val route = routes.firstOrNull { it.method == exchange.requestMethod && it.regex.matches(path) }
            if (route == null) {
                Accounts.error(404, "No route for ${exchange.requestMethod} $path")
            } else {
                val groups = route.regex.matchEntire(path)!!.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }
                val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
                val call = Call(exchange.requestMethod, path, route.names.zip(groups).toMap(),
                    decode(exchange.requestURI.rawQuery), exchange.requestBody.readBytes().toString(Charsets.UTF_8), headers)
                when (val result = route.handler(call)) {
                    is Reply -> result
                    else -> Reply(200, result)
                }
            }
        } catch (e: Exception) {
            Accounts.error(500, e.message ?: e.toString())
        }
        val body = reply.body as? ByteArray ?: when (val b = reply.body) {
            null -> "{}"
            is JsonElement -> b.toString()
            is String -> if (b.startsWith("{") || b.startsWith("[")) b else GSON.toJson(b)
            else -> GSON.toJson(b)
        }.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.set(name, value) }
        exchange.sendResponseHeaders(reply.status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    companion object {
        /** Each part's calls; a part adds its `register` here. */
        private val PARTS: List<(StandInServer) -> Unit> = listOf(
            StartRoutes::register,
            SermonRoutes::register,
            HomeRoutes::register,
            CellRoutes::register,
            DownloadRoutes::register,
            LiveRoutes::register,
            PaymentRoutes::register,
            EventRoutes::register,
            NewsRoutes::register,
            ProfileRoutes::register,
            BusinessRoutes::register,
            MediaRoutes::register,
        )

        /** Dates as the app's Gson reads them. */
        val GSON: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").serializeNulls().create()

        /** The app's setting that points it at this server: `server_url` in src/main/assets/koin.properties. */
        fun settingsUrl(): String {
            val props = Properties()
            File("src/main/assets/koin.properties").inputStream().use { props.load(it) }
            return props.getProperty("server_url")
        }

        fun settingsPort(): Int = Regex(":(\\d+)").find(settingsUrl())!!.groupValues[1].toInt()

        /** Starts the server on [port] of the loopback address with every part's calls registered. */
        fun start(port: Int = settingsPort()): StandInServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = StandInServer(http)
            PARTS.forEach { it(server) }
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }

        internal fun decode(text: String?): Map<String, String> =
            if (text.isNullOrBlank() || !text.contains('=')) emptyMap()
            else text.split('&').filter { it.contains('=') }.associate {
                val (k, v) = it.split('=', limit = 2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }

        /** One server for the whole test run, started on first use at the setting's port. */
        val shared: StandInServer by lazy { start() }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: settingsPort())
            println("Stand-in server on ${server.baseUrl}")
        }
    }
}
