// Stand-in backend (see StandInServer.kt): the profile part's calls — the address of a place picked
// in the personal-data screen's place search (the user update itself is StartRoutes' PATCH) and the
// logged-in member's membership cards.
package standin

/** Places the search can return, each with its address; its city, state and country may be registered ones (Accounts.places). */
object Places {
    class Place(
        val id: String, val address: String, val number: String?, val neighborhood: String, val city: String,
        val uf: String?, val state: String, val zipCode: String, val country: String,
        val latitude: Double, val longitude: Double,
    )

    val places = mutableListOf(
        Place("ChIJ-paulista", "Avenida Paulista", "1000", "Bela Vista", "São Paulo", "SP", "São Paulo", "01310-100",
            "BR", -23.5651, -46.6523),
        Place("ChIJ-copacabana", "Avenida Atlântica", null, "Copacabana", "Rio de Janeiro", "RJ", "Rio de Janeiro",
            "22021-001", "BR", -22.9711, -43.1822),
        Place("ChIJ-lisboa", "Rua Augusta", "24", "Baixa", "Lisboa", null, "Lisboa", "1100-053", "PT",
            38.7103, -9.1366),
    )

    /** The registered [kind] (city, state or country) whose name or slug is [key], or null. */
    private fun registered(kind: String, key: String?) = Accounts.places.values.firstOrNull {
        "/$kind/" in it.get("resource_uri").asString && key in listOf(it.get("name").asString, it.get("slug").asString)
    }

    /** The answer as the app's PlaceGoogle reads it; registered places as resource URIs, a country by its code. */
    fun answer(place: Place) = mapOf(
        "place_id" to place.id,
        "address" to place.address,
        "address_number" to place.number,
        "neighborhood" to place.neighborhood,
        "city" to place.city,
        "uf" to place.uf,
        "state" to place.state,
        "zip_code" to place.zipCode,
        "city_uri" to registered("city", place.city)?.get("resource_uri")?.asString,
        "state_uri" to registered("state", place.uf)?.get("resource_uri")?.asString,
        "country_uri" to registered("country", place.country)?.let { "/api/v1/country/${place.country}/" },
        "latitude" to place.latitude,
        "longitude" to place.longitude,
    )
}

/** Membership cards the churches issued, each to one person (by the person's id). */
object MembershipCards {
    class Card(
        val id: Long, val personId: Long, val churchName: String, val groupName: String?, val number: String,
        val memberSince: String, val validUntil: String,
    )

    val cards = mutableListOf(
        Card(1, 1, "Igreja Central", "Jovens", "000101", "2015-03-01", "2027-12-31"),
        Card(2, 2, "Igreja Central", null, "000102", "2019-08-15", "2026-06-30"),
    )

    /** Issues a new card to [personId]; its number follows the highest one issued. */
    fun issue(personId: Long, churchName: String, groupName: String?, memberSince: String, validUntil: String): Card {
        val next = (cards.maxOfOrNull { it.id } ?: 0) + 1
        val card = Card(next, personId, churchName, groupName, "%06d".format(100 + next), memberSince, validUntil)
        cards += card
        return card
    }

    /** The answer as the app's MembershipCard reads it: the holder's name and photo as the person has them now. */
    fun answer(card: Card, person: com.google.gson.JsonObject) = mapOf(
        "id" to card.id,
        "member_name" to person.get("full_name")?.takeIf { !it.isJsonNull }?.asString,
        "photo" to person.get("photo")?.takeIf { it.isJsonPrimitive }?.asString,
        "church_name" to card.churchName,
        "group_name" to card.groupName,
        "number" to card.number,
        "member_since" to card.memberSince,
        "valid_until" to card.validUntil,
    )
}

object ProfileRoutes {
    fun register(server: StandInServer) {
        server.route("GET", "/api/v1/place/{id}/") { call ->
            Accounts.userOf(call) ?: return@route Accounts.notLoggedIn
            val id = call.params.getValue("id")
            Places.places.firstOrNull { it.id == id }?.let { Places.answer(it) }
                ?: Accounts.error(404, "Endereço não encontrado.")
        }
        server.route("GET", "/api/v1/membership_card/") { call ->
            val user = Accounts.userOf(call) ?: return@route Accounts.notLoggedIn
            val mine = MembershipCards.cards.filter { it.personId == user.get("id").asLong }
            mapOf(
                "meta" to mapOf("limit" to mine.size, "offset" to 0, "total_count" to mine.size, "next" to null),
                "objects" to mine.map { MembershipCards.answer(it, user) },
            )
        }
    }
}
