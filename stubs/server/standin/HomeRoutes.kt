// Stand-in for the app's backend (not the real service): the home feed call of the home part
// (GeneralService.getHome), computed from the in-memory records below and the request.
package standin

/**
 * GET api/v2/home/{home_type}/?id=N: the home of type "starter" or "pro". Every answer carries the
 * caller's unread-notification count (of NewsRoutes' notifications; 0 without a session), the lives on air now, the published
 * banners and the first page of news (newest first, [NEWS_PAGE] items, with the link to the next
 * page); the pro home adds the N latest published sermons (newest first) and the featured one,
 * and the radios. An unknown type is a 404.
 */
object HomeRoutes {
    const val NEWS_PAGE = 4

    class Banner(val id: Long, val name: String, val image: String, val isVideo: Boolean, val url: String?, val published: Boolean)
    class Live(val id: Long, val name: String, val url: String, val type: String, var onAir: Boolean)
    class NewsItem(val id: Long, val title: String, val summary: String, val date: String, val exclusive: Boolean, val groups: List<String>?)
    class Sermon(val id: Int, val title: String, val author: String, val date: String, val highlighted: Boolean, val published: Boolean)
    class Radio(val id: Int, val title: String, val image: String?, val url: String?)

    val banners = mutableListOf(
        Banner(1, "Conferência de jovens", MediaRoutes.url("image/banner1.png"), false, "https://standin.local/conferencia", true),
        Banner(2, "Culto de domingo", MediaRoutes.url("image/banner2.png"), true, "https://www.youtube.com/watch?v=cultoDomingo2", true),
        Banner(3, "Campanha antiga", MediaRoutes.url("image/banner3.png"), false, null, false),
    )
    val lives = mutableListOf(
        Live(1, "Culto ao vivo", "https://live.standin.local/1", "youtube", true),
        Live(2, "Oração da manhã", "https://live.standin.local/2", "multiplier", false),
    )
    val news = mutableListOf(
        NewsItem(1, "Batismo nas águas", "Inscrições abertas", "2026-12-01T10:00:00", false, null),
        NewsItem(2, "Retiro de casais", "Vagas limitadas", "2026-12-03T10:00:00", true, listOf("Casais")),
        NewsItem(3, "Ação social", "Doe alimentos", "2026-12-05T10:00:00", false, null),
        NewsItem(4, "Escola bíblica", "Novas turmas", "2026-12-07T10:00:00", false, listOf("Jovens", "Adultos")),
        NewsItem(5, "Coral de Natal", "Ensaios aos sábados", "2026-12-09T10:00:00", false, null),
    )
    val sermons = mutableListOf(
        Sermon(11, "A fé que move", "Pr. João", "2026-11-29T19:00:00", false, true),
        Sermon(12, "Graça e verdade", "Pra. Ana", "2026-12-06T19:00:00", true, true),
        Sermon(13, "O bom pastor", "Pr. Lucas", "2026-12-13T19:00:00", false, true),
        Sermon(14, "Rascunho", "Pr. Lucas", "2026-12-14T19:00:00", false, false),
    )
    val radios = mutableListOf(
        Radio(1, "Rádio Louvor", MediaRoutes.url("image/radio1.png"), MediaRoutes.url("audio/radio1.wav")),
        Radio(2, "Rádio Palavra", null, MediaRoutes.url("audio/radio2.wav")),
        Radio(3, "Rádio fora do ar", null, null),
    )
    fun register(server: StandInServer) {
        server.route("GET", "api/v2/home/{home_type}/") { call -> home(call) }
    }

    private fun home(call: StandInServer.Call): Any {
        val type = call.params.getValue("home_type")
        if (type != "starter" && type != "pro") return Accounts.error(404, "Unknown home $type")

        val unread = NewsRoutes.notificationsOf(call).count { !it["was_read"].asBoolean }

        val newest = news.sortedByDescending { it.date }
        val page = newest.take(NEWS_PAGE)
        val meta = mapOf(
            "limit" to NEWS_PAGE,
            "next" to if (newest.size > NEWS_PAGE) "api/v2/news/?offset=$NEWS_PAGE&limit=$NEWS_PAGE" else null,
            "offset" to 0,
            "total_count" to newest.size,
        )

        val answer = linkedMapOf<String, Any?>(
            "notification" to mapOf("total" to unread),
            "lives_now" to lives.filter { it.onAir }.map { mapOf("id" to it.id, "name" to it.name, "url" to it.url, "type" to it.type) },
            "banners" to banners.filter { it.published }.map {
                mapOf("id" to it.id, "name" to it.name, "image" to it.image, "is_video" to it.isVideo, "url" to it.url)
            },
            "news" to mapOf("meta" to meta, "objects" to page.map { newsJson(it) }),
        )

        if (type == "pro") {
            val count = call.query["id"]?.toIntOrNull() ?: 0
            val published = sermons.filter { it.published }.sortedByDescending { it.date }
            answer["preaches"] = published.take(count).map { sermonJson(it) }
            answer["highlighted_dallatix"] = published.firstOrNull { it.highlighted }?.let { sermonJson(it) }
            answer["radios"] = radios.map { mapOf("id" to it.id, "title" to it.title, "image" to it.image, "url" to it.url) }
        } else {
            answer["preaches"] = emptyList<Any>()
            answer["highlighted_dallatix"] = null
            answer["radios"] = null
        }
        return answer
    }

    private fun newsJson(item: NewsItem) = mapOf(
        "id" to item.id,
        "exclusive_content" to item.exclusive,
        "page" to mapOf(
            "id" to item.id,
            "title" to item.title,
            "image" to MediaRoutes.url("image/news${item.id}.png"),
            "text_file" to "https://standin.local/news/${item.id}.html",
            "main_color" to "#3366CC",
            "summary" to item.summary,
            "small_groups_names" to item.groups,
        ),
    )

    private fun sermonJson(sermon: Sermon) = mapOf(
        "id" to sermon.id,
        "title" to sermon.title,
        "author" to sermon.author,
        "is_highlighted" to sermon.highlighted,
        "image" to MediaRoutes.url("image/sermon${sermon.id}.png"),
        "url_audio" to MediaRoutes.url("audio/sermon${sermon.id}.wav"),
        "has_media" to true,
    )
}
