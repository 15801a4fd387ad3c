/*
 * The choice rests only on whether feeling.id is null, and the chosen repository flow is returned
 * unchanged.
 */
package usecase

import app.repository.FeelingRepository
import feeling.Feeling
import kotlinx.coroutines.flow.Flow

/**
 * Sends a feeling: a new one (no id) is posted, one the server already numbered is patched.
 */
class SendFeelingUseCase(private val feelingRepository: FeelingRepository) {
    fun execute(feeling: Feeling): Flow<Feeling> =
        if (feeling.id == null) feelingRepository.postFeeling(feeling)
        else feelingRepository.patchFeeling(feeling)
}
