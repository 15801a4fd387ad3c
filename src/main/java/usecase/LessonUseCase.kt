package usecase

import app.dallatix.Dallatix
import app.repository.DallatixRepository
import kotlinx.coroutines.flow.Flow

class LessonUseCase(
    private val repository: DallatixRepository,
) {
    /**
     * Observes one dallatix by id as a stream of updates.
     */
    fun getLesson(id: Int): Flow<Dallatix> {
        return repository.observeDallatix(id)
    }

    /** The same lookup as [getLesson], for callers that invoke the use case directly. */
    operator fun invoke(id: Int): Flow<Dallatix> = getLesson(id)
}
