package business

import api.ApiClientFactory
import br.com.velrerix.data.network.service.VelreRixApi
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The résumé search asks page by page, in a city or around a point, and the pages do not overlap. */
@RunWith(RobolectricTestRunner::class)
class ResumeSearchPagingTest {

    @Before
    fun setUp() = BusinessSupport.start()

    private fun names(body: String?) = JSONObject(body!!).getJSONArray("objects").let { list ->
        (0 until list.length()).map { list.getJSONObject(it).getString("name") }
    }

    @Test
    fun pagesOfACityFollowEachOther() {
        val api = ApiClientFactory.create(VelreRixApi::class.java)
        val first = names(api.searchResumeByLocation("", 1, "São Paulo").execute().body())
        val second = names(api.searchResumeByLocation("", 2, "São Paulo").execute().body())
        assertEquals(listOf("Ana Lima", "Bruno Alves", "Carla Dias", "Elisa Prado"), first)
        assertEquals(listOf("Fábio Nunes"), second)
    }

    @Test
    fun aroundAPointOnlyTheRadiusCounts() {
        val api = ApiClientFactory.create(VelreRixApi::class.java)
        val near = names(api.searchResumeByDistance("vendas", 1, "-23.5614", "-46.6559", "1.0").execute().body())
        assertEquals(listOf("Ana Lima"), near)
    }
}
