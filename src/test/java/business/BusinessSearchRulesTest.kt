/*
 * Checks the guide's ad search at two levels: Entity.searchParameters turns the screen's choices
 * into the query map, and ApiRequests.fetchList sends an Anuncio built from an anonymous AdSearch
 * to the ad list address and returns the server's JSON array. Each test starts from the records
 * reseeded by BusinessSupport.start, so the expected titles, their order and the page sizes all
 * follow from that seed.
 */
package business

import analytics.AppConstants
import api.ApiRequests
import br.com.velrerix.models.AdSearch
import br.com.velrerix.models.Anuncio
import br.com.velrerix.models.Entity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The business guide's search: the list request carries the text, the page and either the typed
 * city or the radius around the device's position, and the server's answer is filtered by them.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessSearchRulesTest {

    private val paulistaLat = -23.5614
    private val paulistaLng = -46.6559

    @Before
    fun setUp() = BusinessSupport.start()

    /** A page of the ads of the screen's search (text, radius or city, position). */
    private fun search(text: String, page: String, radiusKm: Double, city: String?, lat: Double, lng: Double) =
        Anuncio(object : AdSearch {
            override fun getSearchText() = text
            override fun getSearchRadiusKm() = radiusKm
            override fun getSearchCity() = city
            override fun getSearchLatitude() = lat
            override fun getSearchLongitude() = lng
        }).apply { setAnuncioPage(page) }

    /**
     * getString throws a JSONException for a row without "title". Titles are kept in the server's
     * order, so the list assertions check order as well as content.
     */
    private fun titles(list: JSONArray) = (0 until list.length()).map { list.getJSONObject(it).getString("title") }

    @Test
    fun radiusAroundThePositionUnlessACityIsTyped() {
        // The text " padaria " arrives trimmed as "padaria", and the radius 5.0 becomes the string
        // "5.0" next to the position.
        val byRadius = Entity.searchParameters(" padaria ", "2", 5.0, null, paulistaLat, paulistaLng)
        assertEquals(mapOf("q" to "padaria", "page" to "2", "distance" to "5.0",
            "latitude" to paulistaLat.toString(), "longitude" to paulistaLng.toString()), byRadius)

        // Empty text adds no "q" key at all. The typed city replaces distance, latitude and
        // longitude even though a radius of 20.0 is given.
        val byCity = Entity.searchParameters("", "1", 20.0, "Campinas", 0.0, 0.0)
        assertEquals(mapOf("page" to "1", "city" to "Campinas"), byCity)
    }

    @Test
    fun theServerAnswersTheAdsOfTheSearchedPlace() {
        // A null answer from fetchList fails the test here through the `!!`, before any title is
        // read.
        val near = ApiRequests.fetchList(AppConstants.anuncioUrl, search("padaria", "1", 5.0, null, paulistaLat, paulistaLng))!!
        assertEquals(listOf("Padaria Pão da Vida", "Padaria Trigo Bom"), titles(near))

        // The radius and position are the same as in the call above; only the city differs, so the
        // city alone changes the answer.
        val inCampinas = ApiRequests.fetchList(AppConstants.anuncioUrl, search("padaria", "1", 5.0, "Campinas", paulistaLat, paulistaLng))!!
        assertEquals(listOf("Padaria Campineira"), titles(inCampinas))
    }

    @Test
    fun pagesFollowEachOtherWithoutRepeating() {
        // Neither call sets text, radius or position, so only the page number separates them: 4
        // rows on page 1, 3 on page 2, and none shared.
        val first = titles(ApiRequests.fetchList(AppConstants.anuncioUrl, search("", "1", 0.0, null, 0.0, 0.0))!!)
        val second = titles(ApiRequests.fetchList(AppConstants.anuncioUrl, search("", "2", 0.0, null, 0.0, 0.0))!!)
        assertEquals(4, first.size)
        assertEquals(3, second.size)
        assertFalse(first.any { it in second })
    }
}
