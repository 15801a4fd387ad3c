/*
 * Exposes a single download as a Flow by passing its id straight to the repository.
 */
package app.download

import repository.DownloadRepository
import br.com.velrerix.domain.model.download.Download
import kotlinx.coroutines.flow.Flow

class ObserveDownloadByIdUseCase(private val repository: DownloadRepository) {

  fun observe(id: Int): Flow<Download> = repository.getDownloadFlow(id)
}
