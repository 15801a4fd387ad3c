/*
 * Checks the reference line that BibleFragmentViewModel.buildShareText puts last: reference sets
 * chapter 3, builds verses numbered as given and keeps only the text after the final newline.
 */
package br.com.velrerix.presentation.bible

import analytics.AppInitializer
import app.repository.ShareContentRepository
import app.usecase.share.ShareUseCase
import br.com.velrerix.common.model.Result
import br.com.velrerix.models.Book
import br.com.velrerix.models.Verse
import org.junit.Assert.assertEquals
import org.junit.Test
import share.ShareContent

class BibleShareTextTest {
    /**
     * The share repository echoes its item back as a success, so no network is involved.
     */
    private val viewModel = BibleFragmentViewModel(ShareUseCase(object : ShareContentRepository {
        override suspend fun shareContent(item: ShareContent): Result<ShareContent> = Result.Success(item)
    }))

    private fun reference(vararg numbers: Int): String {
        AppInitializer.setCurrentChapter(3)
        val text = viewModel.buildShareText(numbers.map { Verse(it, "v$it") }, Book("João"))!!
        return text.substringAfterLast("\n")
    }

    @Test
    fun multiDigitRangesKeepTheirFirstVerse() {
        assertEquals("João 3:10-12", reference(10, 11, 12))
        assertEquals("João 3:8-11", reference(8, 9, 10, 11))
    }

    @Test
    fun gapsStartNewRanges() {
        // Consecutive numbers collapse to first-last and a gap starts a new item: 1, 2, 3 gives
        // 1-3, 5 stands alone, and 14, 15, 16 gives 14-16.
        assertEquals("João 3:1-3, 5, 14-16", reference(1, 2, 3, 5, 14, 15, 16))
        assertEquals("João 3:16", reference(16))
    }
}
