/*
 * Returns the repository's flow for the given feeling unchanged; what it emits is up to
 * StorageRepository.saveItem.
 */
package storage

import app.repository.StorageRepository
import feeling.Feeling
import kotlinx.coroutines.flow.Flow

/** Saves the feelings kept on the device through the storage repository. */
class SaveStorageUseCase(private val storageRepository: StorageRepository) {
    fun saveItem(feeling: Feeling): Flow<Feeling> = storageRepository.saveItem(feeling)
}
