/*
 * Returns the repository's flow for the given feeling unchanged; what it emits and when is up to
 * StorageRepository.observeItems.
 */
package storage

import app.repository.StorageRepository
import feeling.Feeling
import kotlinx.coroutines.flow.Flow

/** Loads the feelings kept on the device through the storage repository. */
class LoadStorageUseCase(private val storageRepository: StorageRepository) {
    fun observeItems(feeling: Feeling): Flow<Feeling> = storageRepository.observeItems(feeling)
}
