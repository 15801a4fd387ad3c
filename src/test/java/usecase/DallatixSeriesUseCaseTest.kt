/*
 * Checks that the series use case hands limit and offset to the repository unchanged; collecting
 * one value with first() is what makes the call run.
 */
package usecase

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DallatixSeriesUseCaseTest {

    @Test
    fun aSeriesPageGoesOutWithItsLimitAndOffsetInPlace() = runBlocking {
        val repository = RecordingDallatixRepository()

        DallatixSeriesUseCase(repository).getDallatixSeries(limit = 10, offset = 20, filterItems = emptyList()).first()

        assertEquals(10, repository.seriesLimit)
        assertEquals(20, repository.seriesOffset)
    }
}
