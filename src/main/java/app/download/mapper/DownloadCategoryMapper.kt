/*
 * Converts a network download category into the domain model by copying its id, title and resource
 * URI unchanged, with no defaults or checks.
 */
package app.download.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.download.DownloadCategoryResponse
import br.com.velrerix.domain.model.download.DownloadCategory

class DownloadCategoryMapper : Mapper<DownloadCategoryResponse, DownloadCategory> {
    override fun map(input: DownloadCategoryResponse): DownloadCategory {
        return DownloadCategory(
            id = input.id,
            title = input.title,
            resourceUri = input.resourceUri
        )
    }
}
