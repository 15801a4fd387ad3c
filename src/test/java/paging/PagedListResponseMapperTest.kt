/*
 * Checks that PagedListResponseMapper turns a PagedListResponse into items plus paging meta. It
 * uses MetaResponseMapper for the meta and a NullableListMapperImpl over a small Int-to-String
 * mapper for the items. It also checks the next-page arithmetic of the legacy Meta class.
 */
package paging

import app.mapper2.Mapper
import app.mapper2.NullableListMapperImpl
import app.paging.endOffset
import app.paging.hasNextPage
import br.com.velrerix.data.network.model.base.MetaResponse
import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.models.Meta
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PagedListResponseMapperTest {
    private val mapper = PagedListResponseMapper(
        MetaResponseMapper(),
        NullableListMapperImpl(object : Mapper<Int, String> {
            override fun map(input: Int) = "item $input"
        })
    )

    @Test
    fun aMiddlePageHasANextPageStartingAfterIt() {
        val page = mapper.map(
            PagedListResponse(MetaResponse(20, "/api/v1/news/?limit=20&offset=60", 40, 100), listOf(1, 2))
        )
        assertTrue(page.meta.hasNextPage)
        assertEquals(60L, page.meta.endOffset)
        assertEquals(100L, page.meta.total)
        assertEquals(listOf("item 1", "item 2"), page.items)
    }

    @Test
    fun theLastPageHasNoNextPageAndAMissingListIsEmpty() {
        // A null next link means there is no next page, and a null item list becomes an empty list
        // rather than null.
        val page = mapper.map(PagedListResponse<Int>(MetaResponse(20, null, 80, 100), null))
        assertFalse(page.meta.hasNextPage)
        assertTrue(page.items.isEmpty())
        // An empty next link also counts as having no next page.
        assertFalse(MetaResponse(20, "", 80, 100).hasNext())
    }

    @Test
    fun legacyMetaAsksForTheOffsetAfterThisPage() {
        // The expected 20 is both the link's offset and 10 + 10. With offset 30 of 35 and no link,
        // there is nothing further.
        val meta = Meta(10, "/api/v1/reading_plan/?limit=10&offset=20", 10, 35)
        assertTrue(meta.hasNext())
        assertEquals(20L, meta.getNextOffset())
        assertFalse(Meta(10, null, 30, 35).hasNext())
    }
}
