/*
 * Forwards to StorageRepository.clear and adds nothing, so the result is the repository's.
 */
package storage

import app.repository.StorageRepository

/** Clears the feelings kept on the device through the storage repository. */
class ClearStorageUseCase(private val storageRepository: StorageRepository) {
    fun clear() = storageRepository.clear()
}
