package app.usecase.share

import app.repository.ShareContentRepository
import br.com.velrerix.common.model.Result
import share.ShareContent

/**
 * Hands the content straight to the repository; any failure comes back inside the Result.
 */
class ShareUseCase(
    private val shareRepository: ShareContentRepository
) {
    suspend fun share(shareContent: ShareContent): Result<ShareContent> {
        return shareRepository.shareContent(shareContent)
    }
}
