// Stand-in backend (see StandInServer.kt): the cells part's calls — cells and their meetings,
// memberships and materials (CellService), small groups (SmallGroupService and the legacy
// VelreRixApi), subgroups and tertiary groups (GroupService, VelreRixApi.getSubgroup) and the
// nomenclature (NomenclatureService). Everything is computed from the in-memory records below.
package standin

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object CellRoutes {

    class Person(
        val id: Int, var name: String, var email: String?, var cellphone: String?,
        var hasWhatsApp: Boolean, var photo: String?, val createdAt: LocalDateTime,
    ) {
        val uri get() = "/api/v1/basic_user_person/$id/"
    }

    class Membership(val id: Int, val cellId: Int, val person: Person, var status: String, var acceptedJesus: Boolean = false) {
        val uri get() = "/api/v1/cell_membership/$id/"
    }

    class Meeting(
        val id: Int, val cellId: Int, val date: LocalDateTime, val location: String,
        var isReported: Boolean = false, var canceled: Boolean = false,
        var cancelReason: String? = null, var cancelReasonText: String? = null,
        var observation: String? = null, var contribution: Double? = null, var currency: String? = null,
        val present: MutableList<Int> = mutableListOf(), val accepted: MutableList<Int> = mutableListOf(),
    ) {
        val uri get() = "/api/v1/cell_meeting/$id/"
    }

    class Material(val id: Int, val cellId: Int, val theme: String, val text: String, val start: LocalDate, val end: LocalDate) {
        val uri get() = "/api/v1/cell_material/$id/"
    }

    class Cell(val id: Int, val name: String, val leaderEmails: List<String>, val auxiliaryIds: List<Int>) {
        val uri get() = "/api/v1/cell/$id/"
    }

    class TertiaryGroup(val id: Int, val subgroupId: Int, val name: String, val address: String?, val active: Boolean)

    class SmallGroup(val id: Int, val name: String, val description: String, val needsApproval: Boolean) {
        val uri get() = "/api/v1/small_group/$id/"
    }

    class SmallGroupMembership(val id: Int, val userId: Int, val group: SmallGroup, val approved: Boolean)

    private val DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    private val BOUND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
    private val DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /** Cancel reasons the cancel screen offers (its string-array's values). */
    val CANCEL_REASONS = mapOf(
        "holiday" to "Feriado", "weather" to "Condições climáticas",
        "leader_unavailable" to "Líder indisponível", "other" to "Outro",
    )

    val people = mutableListOf<Person>()
    val memberships = mutableListOf<Membership>()
    val meetings = mutableListOf<Meeting>()
    val materials = mutableListOf<Material>()
    val cells = mutableListOf<Cell>()
    val tertiaryGroups = mutableListOf<TertiaryGroup>()
    val smallGroups = mutableListOf<SmallGroup>()
    val smallGroupMemberships = mutableListOf<SmallGroupMembership>()
    /** The networks (subgroups), made before the seeding: it may make the accounts, which name theirs (Accounts.ref). */
    val subgroups = listOf(
        mapOf("id" to 1, "name" to "Rede Xmission", "app_id" to "xmission", "code" to "XMISSION",
            "privacy_policy_url" to "https://www.xmission.example/privacidade"),
        mapOf("id" to 2, "name" to "Rede Parceira", "app_id" to "parceira", "code" to "PARCEIRA",
            "privacy_policy_url" to "https://www.parceira.example/politica-de-privacidade"),
    )

    /** The e-mail of the seeded account (Maria) that leads the seeded cell: logged in, she sees it. */
    const val LEADER_EMAIL = "maria@igreja.example"

    init {
        seed()
    }

    /** Puts back the seeded records, dropping every change (tests call it to start clean). */
    @Synchronized
    fun seed() {
        people.clear(); memberships.clear(); meetings.clear(); materials.clear(); cells.clear()
        tertiaryGroups.clear(); smallGroups.clear(); smallGroupMemberships.clear()
        // The churches first: the leader's look-up below may make the accounts, which name theirs (Accounts.ref).
        tertiaryGroups += TertiaryGroup(1, 1, "Igreja Centro", "Av. Central, 10", true)
        tertiaryGroups += TertiaryGroup(2, 1, "Igreja Bairro Alto", "Rua Alta, 200", true)
        tertiaryGroups += TertiaryGroup(3, 1, "Igreja Vila Nova", null, false)
        tertiaryGroups += TertiaryGroup(4, 2, "Igreja Outra Rede", "Rua Longe, 5", true)
        val now = LocalDateTime.now().withSecond(0).withNano(0)
        val names = listOf(
            "Ana Souza", "Bruno Lima", "Carla Dias", "Daniel Rocha", "Elisa Prado",
            "Fábio Nunes", "Gabriela Melo", "Heitor Alves", "Isabela Cruz", "João Pires",
        )
        names.forEachIndexed { i, name ->
            people += Person(i + 1, name, name.substringBefore(' ').lowercase() + "@example.com",
                "5551999990${"%02d".format(i)}", i % 2 == 0, null, now.minusDays((names.size - i).toLong()))
        }
        // The leader is the account's person: her name, and the leader's role on her account.
        val leader = Accounts.byEmail(LEADER_EMAIL)!!.apply { addProperty("is_cell_leader", true) }
        people += Person(people.size + 1, leader.get("full_name").asString, LEADER_EMAIL, "5551988880000", true, null, now.minusDays(30))
        cells += Cell(1, "Célula Esperança", listOf(LEADER_EMAIL), auxiliaryIds = listOf(4))
        // Four participants and one visitor in the cell; the others can be added from the search.
        (1..4).forEach { memberships += Membership(memberships.size + 1, 1, people[it - 1], "participant") }
        memberships += Membership(memberships.size + 1, 1, people[4], "visitor")
        // Weekly meetings: three past (the first already reported), one next week.
        val evening = now.withHour(20).withMinute(0)
        listOf(-3L, -2L, -1L, 1L).forEachIndexed { i, weeks ->
            meetings += Meeting(i + 1, 1, evening.plusWeeks(weeks), "Rua das Flores, 100")
        }
        meetings[0].apply {
            isReported = true; observation = "Louvor e estudo"; contribution = 35.5; currency = "BRL"
            present += listOf(1, 2, 3)
        }
        val today = now.toLocalDate()
        materials += Material(1, 1, "Fé em ação", "Tiago 2", today.minusWeeks(3), today.minusWeeks(2))
        materials += Material(2, 1, "Perdão", "Mateus 18", today.minusWeeks(2), today.minusWeeks(1))
        materials += Material(3, 1, "Esperança", "Romanos 5", today.minusDays(3), today.plusDays(3))
        materials += Material(4, 1, "Serviço", "João 13", today.plusWeeks(1), today.plusWeeks(2))
        smallGroups += SmallGroup(1, "Jovens", "Encontro de jovens aos sábados", needsApproval = false)
        smallGroups += SmallGroup(2, "Casais", "Grupo de casais", needsApproval = true)
        smallGroups += SmallGroup(3, "Louvor", "Ministério de louvor", needsApproval = true)
    }

    private val nomenclatures = listOf(
        listOf("cell", "F", "Célula", "Células"),
        listOf("cell_leader", "M", "Líder", "Líderes"),
        listOf("auxiliary", "M", "Auxiliar", "Auxiliares"),
        listOf("material", "M", "Material", "Materiais"),
    )

    /** The server's own address: file URLs are absolute, as the DownloadManager needs. */
    private var fileHost = "http://127.0.0.1/"

    fun register(server: StandInServer) {
        fileHost = server.baseUrl
        // region cells
        server.route("GET", "/api/v1/cell/") { call -> leaderCells(call)?.let { page(it.map(::cellJson), call, 20) } ?: unauthorized() }
        server.route("GET", "/api/v1/cell/{id}/") { call -> withLeaderCell(call, call.id()) { cellJson(it) } }
        server.route("GET", "/api/v1/cell/{cell_id}/member_profile/") { call ->
            withLeaderCell(call, call.id("cell_id")) { cell ->
                val inCell = memberships.filter { it.cellId == cell.id }.map { it.person.id }.toSet()
                val search = call.query["search"].orEmpty().trim().lowercase()
                var found = people.filter { it.id !in inCell && it.name.lowercase().contains(search) }
                found = when (call.query["ordering"]) {
                    "-created_at" -> found.sortedByDescending { it.createdAt }
                    "created_at" -> found.sortedBy { it.createdAt }
                    else -> found.sortedBy { it.name }
                }
                page(found.map {
                    mapOf("full_name" to it.name, "email" to it.email, "cellphone" to it.cellphone,
                        "photo" to it.photo, "resource_uri" to it.uri)
                }, call, 20)
            }
        }
        server.route("GET", "/api/v1/cell/{cell_id}/material/") { call ->
            withLeaderCell(call, call.id("cell_id")) { cell ->
                val next = call.query["next_pub"]?.let { LocalDate.parse(it, DAY) }
                val previous = call.query["previous_pub"]?.let { LocalDate.parse(it, DAY) }
                val list = materials.filter { it.cellId == cell.id }
                    .filter { next == null || it.start.isAfter(next) }
                    .filter { previous == null || it.end.isBefore(previous) }
                    .let { if (previous != null) it.sortedByDescending { m -> m.start } else it.sortedBy { m -> m.start } }
                page(list.map(::materialJson), call, 20)
            }
        }
        server.route("GET", "/api/v1/cell_material/{id}/") { call ->
            val material = materials.firstOrNull { it.id == call.id() } ?: return@route notFound()
            withLeaderCell(call, material.cellId) { materialJson(material) }
        }
        // endregion

        // region meetings
        server.route("GET", "/api/v1/cell/{id}/meeting/") { call ->
            withLeaderCell(call, call.id()) { cell ->
                val bound = call.query["search"]?.let { LocalDateTime.parse(it, BOUND) }
                val canceled = call.query["canceled"]?.toBoolean()
                val reported = call.query["is_reported"]?.toBoolean()
                var list = meetings.filter { it.cellId == cell.id }
                    .filter { bound == null || !it.date.isAfter(bound) }
                    .filter { canceled == null || it.canceled == canceled }
                    .filter { reported == null || it.isReported == reported }
                list = if (call.query["ordering"] == "-date") list.sortedByDescending { it.date } else list.sortedBy { it.date }
                val pageSize = call.query["page_size"]?.toInt() ?: 10
                val pageNumber = call.query["page"]?.toInt() ?: 1
                if (pageNumber < 1 || pageSize < 1) return@withLeaderCell Accounts.error(400, "page and page_size start at 1")
                paged(list.map(::meetingJson), (pageNumber - 1L) * pageSize, pageSize.toLong(), call.path)
            }
        }
        server.route("GET", "/api/v1/cell_meeting/{id}/") { call ->
            val meeting = meetings.firstOrNull { it.id == call.id() } ?: return@route notFound()
            withLeaderCell(call, meeting.cellId) { meetingJson(meeting) }
        }
        server.route("PATCH", "/api/v1/cell_meeting/{id}/") { call ->
            val meeting = meetings.firstOrNull { it.id == call.id() } ?: return@route notFound()
            withLeaderCell(call, meeting.cellId) { cell -> patchMeeting(cell, meeting, call.json()) }
        }
        // endregion

        // region memberships
        server.route("POST", "/api/v1/cell_membership/") { call ->
            val body = call.json()
            val cell = cells.firstOrNull { it.uri == body.get("cell")?.asString } ?: return@route badRequest("cell")
            withLeaderCell(call, cell.id) { postMembership(cell, body) }
        }
        server.route("DELETE", "/api/v1/cell_membership/{id}/") { call ->
            val membership = memberships.firstOrNull { it.id == call.id() } ?: return@route notFound()
            withLeaderCell(call, membership.cellId) {
                memberships.remove(membership)
                mapOf("id" to membership.id, "deleted" to true)
            }
        }
        // endregion

        // region groups and nomenclature
        server.route("GET", "/api/v1/subgroup/") { call ->
            val code = call.query["code"]
            val appId = call.query["app_id"]
            val list = subgroups.filter { (code == null || it["code"] == code) && (appId == null || it["app_id"] == appId) }
            page(list.map(::subgroupJson), call, 20)
        }
        server.route("GET", "/api/v1/tertiary_group/") { call ->
            val subgroup = call.query["subgroup"]?.toInt()
            val search = call.query["search"].orEmpty().trim().lowercase()
            val list = tertiaryGroups
                .filter { subgroup == null || it.subgroupId == subgroup }
                .filter { it.name.lowercase().contains(search) }
                .sortedBy { it.name }
            page(list.map {
                mapOf("id" to it.id, "name" to it.name, "address" to it.address, "is_active" to it.active,
                    "resource_uri" to "/api/v1/tertiary_group/${it.id}/")
            }, call, 15)
        }
        server.route("GET", "/api/v1/nomenclature/") { call ->
            page(nomenclatures.mapIndexed { i, (field, gender, singular, plural) ->
                mapOf("id" to i + 1, "resource_uri" to "/api/v1/nomenclature/${i + 1}/", "field" to field,
                    "description" to null, "gender" to gender, "singular" to singular, "plural" to plural,
                    "sub_nomenclatures" to emptyList<Any>())
            }, call, 20)
        }
        // endregion

        // region small groups
        server.route("GET", "/api/v1/small_group/") { call ->
            // The app searches by the content a group holds (SmallGroupContentOf): "dallatix_series".
            val search = call.query["search"]
            val list = smallGroups.filter { g ->
                search == null || search == "dallatix_series" && SermonRoutes.series.any { g.id in it.smallGroups.keys }
            }.map(::smallGroupJson)
            val pageSize = call.query["page_size"]?.toLong()
            if (pageSize == 0L) {
                // page_size=0 (the sermon home's call) asks for every group.
                paged(list, 0, list.size.toLong(), call.path)
            } else if (pageSize != null) {
                val pageNumber = call.query["page"]?.toLong() ?: 1
                paged(list, (pageNumber - 1) * pageSize, pageSize, call.path)
            } else {
                page(list, call, 100)
            }
        }
        server.route("GET", "/api/v1/small_group_membership/") { call ->
            val user = Accounts.userOf(call) ?: return@route unauthorized()
            val mine = smallGroupMemberships.filter { it.userId == user.get("id").asInt }
            page(mine.map(::smallGroupMembershipJson), call, 100)
        }
        server.route("POST", "/api/v1/small_group_membership/") { call ->
            val user = Accounts.userOf(call) ?: return@route unauthorized()
            val group = smallGroups.firstOrNull { it.uri == call.value("small_group") } ?: return@route badRequest("small_group")
            val userId = user.get("id").asInt
            if (smallGroupMemberships.any { it.userId == userId && it.group.id == group.id }) {
                return@route Accounts.error(409, "Already a member of ${group.name}")
            }
            val membership = SmallGroupMembership((smallGroupMemberships.maxOfOrNull { it.id } ?: 0) + 1, userId, group, !group.needsApproval)
            smallGroupMemberships += membership
            StandInServer.Reply(201, smallGroupMembershipJson(membership))
        }
        server.route("DELETE", "/api/v1/small_group_membership/{id}/") { call ->
            val user = Accounts.userOf(call) ?: return@route unauthorized()
            val membership = smallGroupMemberships.firstOrNull { it.id == call.id() && it.userId == user.get("id").asInt }
                ?: return@route notFound()
            smallGroupMemberships.remove(membership)
            mapOf("id" to membership.id, "deleted" to true)
        }
        // endregion
    }

    // region answers

    private fun unauthorized() = Accounts.error(401, "Login required")
    private fun notFound() = Accounts.error(404, "Not found")
    private fun badRequest(field: String) = Accounts.error(400, "Invalid $field")

    /** The cells the logged-in user leads, or null with no user. */
    private fun leaderCells(call: StandInServer.Call): List<Cell>? {
        val email = Accounts.userOf(call)?.let(Accounts::emailOf) ?: return null
        return cells.filter { email in it.leaderEmails }
    }

    /** Runs [block] for a cell the logged-in user leads: 401 without a user, 403 for another's cell. */
    private fun withLeaderCell(call: StandInServer.Call, cellId: Int, block: (Cell) -> Any?): Any? {
        val mine = leaderCells(call) ?: return unauthorized()
        val cell = cells.firstOrNull { it.id == cellId } ?: return notFound()
        if (cell !in mine) return Accounts.error(403, "Only the cell's leaders")
        return synchronized(this) { block(cell) }
    }

    /** One page by limit/offset from the query (default [limit]), with the legacy meta block. */
    private fun page(items: List<Any?>, call: StandInServer.Call, limit: Int): Any {
        val size = call.query["limit"]?.toLong() ?: limit.toLong()
        val offset = call.query["offset"]?.toLong() ?: 0L
        return paged(items, offset, size, call.path)
    }

    private fun paged(items: List<Any?>, offset: Long, limit: Long, path: String): Any {
        val end = minOf(items.size.toLong(), offset + limit)
        val slice = if (offset >= items.size) emptyList() else items.subList(offset.toInt(), end.toInt())
        val next = if (end < items.size) "$path?limit=$limit&offset=$end" else null
        return mapOf(
            "meta" to mapOf("limit" to limit, "next" to next, "offset" to offset, "total_count" to items.size),
            "objects" to slice,
        )
    }

    private fun memberJson(m: Membership) = mapOf(
        "id" to m.person.id, "membership_id" to m.id, "name" to m.person.name,
        "cellphone" to m.person.cellphone, "email" to m.person.email, "photo" to m.person.photo,
        "has_whatsapp" to m.person.hasWhatsApp, "resource_uri" to m.person.uri,
        "membership_uri" to m.uri, "accepted_jesus" to m.acceptedJesus,
    )

    private fun cellJson(cell: Cell): Map<String, Any?> {
        val now = LocalDateTime.now()
        val today = now.toLocalDate()
        val own = meetings.filter { it.cellId == cell.id }.sortedBy { it.date }
        val members = memberships.filter { it.cellId == cell.id }
        val current = own.lastOrNull { !it.date.isAfter(now) && !it.canceled && !it.isReported }
        val next = own.firstOrNull { it.date.isAfter(now) && !it.canceled }
        val material = materials.firstOrNull { it.cellId == cell.id && !today.isBefore(it.start) && !today.isAfter(it.end) }
        return mapOf(
            "id" to cell.id, "name" to cell.name, "image" to null,
            "pending_reports" to own.count { !it.date.isAfter(now) && !it.canceled && !it.isReported },
            "current_meeting_id" to current?.id,
            "next_meeting_id" to (next?.id ?: 0),
            "current_material_resource_uri" to material?.uri,
            "leaders" to people.filter { it.email in cell.leaderEmails }.map {
                mapOf("id" to it.id, "membership_id" to null, "name" to it.name, "cellphone" to it.cellphone,
                    "email" to it.email, "photo" to it.photo, "has_whatsapp" to it.hasWhatsApp,
                    "resource_uri" to it.uri, "membership_uri" to null, "accepted_jesus" to null)
            },
            "auxiliaries" to members.filter { it.person.id in cell.auxiliaryIds }.map(::memberJson),
            "participants" to members.filter { it.status == "participant" }.map(::memberJson),
            "visitors" to members.filter { it.status != "participant" }.map(::memberJson),
        )
    }

    private fun materialJson(m: Material) = mapOf(
        "id" to m.id, "text" to m.text, "theme" to m.theme,
        "start" to m.start.format(DAY), "end" to m.end.format(DAY),
        "file" to mapOf("name" to "${m.theme}.pdf", "url" to "${fileHost}media/cell_material/${m.id}.pdf", "theme" to m.theme),
        "resource_uri" to m.uri,
    )

    private fun meetingJson(m: Meeting): Map<String, Any?> {
        val material = materials.firstOrNull { it.cellId == m.cellId && !m.date.toLocalDate().isBefore(it.start) && !m.date.toLocalDate().isAfter(it.end) }
        val present = memberships.filter { it.id in m.present }
        return mapOf(
            "id" to m.id, "date" to m.date.format(DATE_TIME), "observation" to m.observation,
            "contribution" to m.contribution?.let { "%.2f".format(java.util.Locale.US, it) }, "currency" to m.currency,
            "is_reported" to m.isReported, "canceled" to m.canceled, "resource_uri" to m.uri,
            "formatted_location" to m.location,
            "material" to material?.let {
                mapOf("name" to it.theme, "url" to "${fileHost}media/cell_material/${it.id}.pdf", "theme" to it.text, "resource_uri" to it.uri)
            },
            "participants" to present.filter { it.status == "participant" }.map { memberJson(it) + ("accepted_jesus" to (it.id in m.accepted)) },
            "visitors" to present.filter { it.status != "participant" }.map { memberJson(it) + ("accepted_jesus" to (it.id in m.accepted)) },
            "cancel_reason_display" to m.cancelReason?.let { CANCEL_REASONS[it] ?: it },
            "cancel_reason_text" to m.cancelReasonText,
            "cell" to "/api/v1/cell/${m.cellId}/",
        )
    }

    /** A report (presence and accepted-Jesus lists of membership URIs) or a cancellation. */
    private fun patchMeeting(cell: Cell, meeting: Meeting, body: JsonObject): Any {
        if (body.get("canceled")?.asBoolean == true) {
            if (meeting.isReported) return Accounts.error(409, "The meeting was already reported")
            val reason = body.get("cancel_reason")?.takeIf { !it.isJsonNull }?.asString
            if (reason == null || reason !in CANCEL_REASONS) return badRequest("cancel_reason")
            meeting.canceled = true
            meeting.cancelReason = reason
            meeting.cancelReasonText = body.get("cancel_reason_text")?.takeIf { !it.isJsonNull }?.asString
            return meetingJson(meeting)
        }
        if (meeting.canceled) return Accounts.error(409, "The meeting was canceled")
        if (meeting.date.isAfter(LocalDateTime.now())) return Accounts.error(400, "A future meeting cannot be reported")
        val own = memberships.filter { it.cellId == cell.id }
        fun ids(name: String): List<Int>? = body.getAsJsonArray(name)?.map { uri ->
            own.firstOrNull { it.uri == uri.asString }?.id ?: return null
        }
        val present = ids("presence_list") ?: return badRequest("presence_list")
        val accepted = ids("accepted_jesus_list") ?: return badRequest("accepted_jesus_list")
        meeting.present.clear(); meeting.present += present
        meeting.accepted.clear(); meeting.accepted += accepted
        own.filter { it.id in accepted }.forEach { it.acceptedJesus = true }
        meeting.observation = body.get("observation")?.takeIf { !it.isJsonNull }?.asString
        meeting.contribution = body.get("contribution")?.takeIf { !it.isJsonNull }?.asDouble
        meeting.currency = body.get("currency")?.takeIf { !it.isJsonNull }?.asString
        meeting.isReported = body.get("is_reported")?.asBoolean ?: true
        return meetingJson(meeting)
    }

    /**
     * Adds a member: an existing person (membership_uri holds the person's URI) or a new one
     * (membership holds the form). The app sends the list to join ("participant"/"visitor") as
     * "user". Answers the whole cell, the status and the new membership's URI.
     */
    private fun postMembership(cell: Cell, body: JsonObject): Any {
        val status = body.get("user")?.asString?.takeIf { it == "participant" || it == "visitor" } ?: return badRequest("user")
        val person: Person = if (body.has("membership") && body.get("membership").isJsonObject) {
            val form = body.getAsJsonObject("membership")
            val name = form.get("full_name")?.asString?.trim().orEmpty()
            if (name.isEmpty()) return badRequest("full_name")
            Person((people.maxOfOrNull { it.id } ?: 0) + 1, name, form.get("email")?.asString,
                form.get("cellphone")?.asString, form.get("has_whatsapp_account")?.asBoolean ?: false,
                form.getAsJsonObject("photo")?.get("name")?.asString?.let { "/media/photo/${people.size + 1}/$it" },
                LocalDateTime.now()).also { people += it }
        } else {
            val uri = body.get("membership_uri")?.asString
            people.firstOrNull { it.uri == uri } ?: return badRequest("membership_uri")
        }
        if (memberships.any { it.cellId == cell.id && it.person.id == person.id }) {
            return Accounts.error(409, "${person.name} is already in the cell")
        }
        val membership = Membership((memberships.maxOfOrNull { it.id } ?: 0) + 1, cell.id, person, status)
        memberships += membership
        return StandInServer.Reply(201, mapOf("cell" to cellJson(cell), "status" to status, "resource_uri" to membership.uri))
    }

    private fun subgroupJson(s: Map<String, Any>) = mapOf(
        "id" to s["id"], "name" to s["name"], "app_id" to s["app_id"], "group" to "/api/v1/group/1/",
        "bonus_url" to null, "privacy_policy_url" to s["privacy_policy_url"], "visitors_group" to null, "master_church_group" to null,
        "total_tertiary_groups" to tertiaryGroups.count { it.subgroupId == s["id"] },
        "resource_uri" to "/api/v1/subgroup/${s["id"]}/",
    )

    private fun smallGroupJson(g: SmallGroup) = mapOf(
        "id" to g.id, "name" to g.name, "description" to g.description, "resource_uri" to g.uri,
    )

    private fun smallGroupMembershipJson(m: SmallGroupMembership) = mapOf(
        "id" to m.id, "is_approved" to m.approved, "small_group" to smallGroupJson(m.group),
    )

    // endregion
}
