// Stand-in backend (see StandInServer.kt): the downloads area's calls — folder content, lists with
// search/categories/folder and paging, categories, one download, the count that gates a download's
// file behind the user's subscription plans, and the file itself.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object DownloadRoutes {

    class Folder(val id: Int, val title: String, val path: String, val parent: Folder?) {
        val depth: Int get() = path.length / 4
    }

    class Plan(val id: Int, val name: String, val limit: Int)

    class Item(
        val id: Int,
        val title: String,
        val description: String,
        val folder: Folder?,
        val categories: List<Int>,
        val fileName: String?,
        val type: String = "FILE",
        val link: String? = null,
        val exclusive: Boolean = false,
        val smallGroups: List<String> = emptyList(),
        var totalActions: Int = 0,
    )

    val categories = linkedMapOf(1 to "Estudos bíblicos", 2 to "Louvor", 3 to "Kids")

    val folders = mutableListOf<Folder>()
    val items = mutableListOf<Item>()

    /** Exclusive downloads need one of these; limit 0 is unlimited. */
    val plans = listOf(Plan(1, "Básico", 2), Plan(2, "Premium", 0))

    /** Downloads counted per user (Authorization token's user, or "anonymous") and plan. */
    val usage = mutableMapOf<Pair<String, Int>, Int>()

    init {
        val studies = Folder(1, "Estudos", "0001", null)
        val cells = Folder(2, "Células", "0002", null)
        val youth = Folder(3, "Jovens", "00010001", studies)
        folders += listOf(studies, cells, youth)

        items += Item(1, "Boletim semanal", "O boletim da semana", null, listOf(1), "boletim.pdf")
        items += Item(2, "Cifra do louvor", "Cifras do domingo", null, listOf(2), "cifra.png")
        items += Item(3, "Canal de vídeos", "Os vídeos da igreja", null, listOf(2), null, "LINK", "www.example.org/videos")
        // 18 studies in one folder, enough for two pages of 15.
        for (n in 1..18) {
            items += Item(10 + n, "Estudo $n", "Estudo bíblico número $n", studies,
                if (n % 2 == 0) listOf(1) else listOf(1, 3), "estudo_$n.pdf")
        }
        items += Item(40, "Roteiro de célula", "Roteiro da reunião", cells, listOf(1), "roteiro.docx",
            smallGroups = listOf("Células"))
        items += Item(41, "Estudo exclusivo", "Material para assinantes", cells, listOf(1), "exclusivo.pdf",
            exclusive = true)
        items += Item(50, "Devocional jovem", "Devocional para jovens", youth, listOf(3), "devocional.jpg")
    }

    fun register(server: StandInServer) {
        server.route("GET", "/api/v2/download/home/") { call ->
            val folder = call.query["folder"]?.takeIf { it.isNotBlank() }?.toInt()?.let { id ->
                folders.firstOrNull { it.id == id } ?: return@route Accounts.error(404, "Pasta não encontrada")
            }
            val inFolder = items.filter { it.folder == folder }.filter(byCategories(call.query["categories"]))
            val obj = JsonObject()
            obj.add("downloads", page(call, "/api/v2/download/home/", inFolder) { toJson(it, call, false) })
            obj.add("folders", JsonArray().apply { folders.filter { it.parent == folder }.forEach { add(toJson(it)) } })
            obj
        }
        server.route("GET", "/api/v2/download_folder/") { JsonArray().apply { folders.forEach { add(toJson(it)) } } }
        server.route("GET", "/api/v2/download_category/") { call ->
            page(call, "/api/v2/download_category/", categories.entries.toList()) { categoryJson(it.key) }
        }
        server.route("GET", "/api/v2/download/") { call ->
            val search = call.query["search"]?.trim()?.lowercase().orEmpty()
            val path = call.query["folder_path"].orEmpty()
            val found = items
                .filter { path.isEmpty() || (it.folder?.path ?: "").startsWith(path) }
                .filter { search.isEmpty() || it.title.lowercase().contains(search) || it.description.lowercase().contains(search) }
                .filter(byCategories(call.query["categories"]))
            page(call, "/api/v2/download/", found) { toJson(it, call, false) }
        }
        server.route("GET", "/api/v2/download/{id}/") { call ->
            val item = items.firstOrNull { it.id == call.id() } ?: return@route Accounts.error(404, "Download não encontrado")
            toJson(item, call, false).apply {
                add("more_downloads", JsonArray().apply {
                    items.filter { it.folder == item.folder && it.id != item.id }.take(3).forEach { add(toJson(it, call, false)) }
                })
            }
        }
        server.route("POST", "/api/v2/download/{id}/count/") { call -> count(call) }
        server.route("GET", "/media/downloads/{name}") { call ->
            val name = call.params.getValue("name")
            val item = items.firstOrNull { it.fileName == name } ?: return@route Accounts.error(404, "Arquivo não encontrado")
            MediaRoutes.file(name, item.title)
        }
    }

    /**
     * active=true only verifies: an exclusive download answers with its id and the plans (with the
     * user's use of each) and no file. active=false counts the download; an exclusive one against
     * the plan in `count`, refused once that plan's limit is used up. A counted download comes back
     * whole, with its file link.
     */
    private fun count(call: StandInServer.Call): Any {
        val item = items.firstOrNull { it.id == call.id() } ?: return Accounts.error(404, "Download não encontrado")
        val body = call.json()
        val verify = body.get("active")?.takeIf { !it.isJsonNull }?.asBoolean ?: true
        val planId = body.get("count")?.takeIf { !it.isJsonNull }?.asInt
        val user = Accounts.userOf(call)?.let(Accounts::emailOf) ?: "anonymous"

        if (item.exclusive) {
            if (verify) {
                return JsonObject().apply {
                    addProperty("id", item.id)
                    add("subscription_plans", JsonArray().apply {
                        plans.forEach { plan ->
                            add(JsonObject().apply {
                                addProperty("id", plan.id)
                                addProperty("name", plan.name)
                                addProperty("limit", plan.limit)
                                addProperty("downloads", usage[user to plan.id] ?: 0)
                            })
                        }
                    })
                }
            }
            val plan = plans.firstOrNull { it.id == planId } ?: return Accounts.error(400, "Escolha um plano")
            val used = usage[user to plan.id] ?: 0
            if (plan.limit != 0 && used >= plan.limit) {
                return Accounts.error(403, "O plano ${plan.name} já usou os ${plan.limit} downloads")
            }
            usage[user to plan.id] = used + 1
        }
        item.totalActions++
        return toJson(item, call, true)
    }

    private fun byCategories(csv: String?): (Item) -> Boolean {
        val wanted = csv?.split(",")?.mapNotNull { it.trim().toIntOrNull() }.orEmpty()
        return { item -> wanted.isEmpty() || item.categories.any { it in wanted } }
    }

    /** Offset paging: limit (20 when absent, 0 = everything) and offset; `next` is null on the last page. */
    private fun <T> page(call: StandInServer.Call, path: String, all: List<T>, toJson: (T) -> JsonObject): JsonObject {
        val limit = call.query["limit"]?.toIntOrNull() ?: 20
        val offset = call.query["offset"]?.toIntOrNull() ?: 0
        val slice = if (limit == 0) all.drop(offset) else all.drop(offset).take(limit)
        val end = offset + slice.size
        val nextQuery = call.query + mapOf("limit" to limit.toString(), "offset" to end.toString())
        return JsonObject().apply {
            add("meta", JsonObject().apply {
                addProperty("limit", limit)
                addProperty("offset", offset)
                addProperty("total_count", all.size)
                addProperty("next", if (limit != 0 && end < all.size) path + "?" + nextQuery.entries.joinToString("&") { "${it.key}=${it.value}" } else null)
            })
            add("objects", JsonArray().apply { slice.forEach { add(toJson(it)) } })
        }
    }

    private fun categoryJson(id: Int) = JsonObject().apply {
        addProperty("id", id)
        addProperty("title", categories.getValue(id))
        addProperty("resource_uri", "/api/v2/download_category/$id/")
    }

    private fun toJson(folder: Folder) = JsonObject().apply {
        addProperty("id", folder.id)
        addProperty("title", folder.title)
        addProperty("path", folder.path)
        addProperty("depth", folder.depth)
        addProperty("numchild", folders.count { it.parent == folder })
        addProperty("total_items", items.count { it.folder == folder })
        addProperty("image", "")
        addProperty("app_image", "")
        addProperty("resource_uri", "/api/v2/download_folder/${folder.id}/")
        addProperty("created_at", "2026-01-05T10:00:00")
        addProperty("updated_at", "2026-01-05T10:00:00")
    }

    /** The file link is only in a counted answer ([withFile]); FILE links point at this server. */
    fun toJson(item: Item, call: StandInServer.Call, withFile: Boolean) = JsonObject().apply {
        addProperty("id", item.id)
        addProperty("title", item.title)
        addProperty("description", item.description)
        addProperty("image", "")
        addProperty("exclusive_content", item.exclusive)
        add("categories", JsonArray().apply { item.categories.forEach { add(categoryJson(it)) } })
        add("small_groups_names", JsonArray().apply { item.smallGroups.forEach { add(it) } })
        addProperty("total_actions", item.totalActions)
        addProperty("download_type", item.type)
        addProperty("file_name", item.fileName)
        addProperty("file_extension", item.fileName?.substringAfterLast(".", ""))
        if (withFile) {
            val host = call.header("Host") ?: "127.0.0.1"
            addProperty("file", if (item.type == "LINK") item.link else "http://$host/media/downloads/${item.fileName}")
        }
    }
}
