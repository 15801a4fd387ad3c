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
}
