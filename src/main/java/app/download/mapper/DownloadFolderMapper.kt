/*
 * Converts a network folder into the domain model so that no field is ever null.
 */
package app.download.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.download.DownloadFolderResponse
import br.com.velrerix.domain.model.download.DownloadFolder

class DownloadFolderMapper : Mapper<DownloadFolderResponse, DownloadFolder> {

    override fun map(input: DownloadFolderResponse): DownloadFolder {
        // Missing strings become empty and missing numbers become -1. For example, a folder
        // without an id maps to id -1, which looks the same as an id sent as -1.
        return DownloadFolder(
            createdAt = input.created_at.orEmpty(),
            title = input.title.orEmpty(),
            depth = input.depth ?: -1,
            id = input.id ?: -1,
            image = input.image.orEmpty(),
            appImage = input.appImage.orEmpty(),
            numchild = input.numchild ?: -1,
            path = input.path.orEmpty(),
            resourceUri = input.resource_uri.orEmpty(),
            totalItems = input.total_items ?: -1,
            updatedAt = input.updated_at.orEmpty()
        )
    }

    /**
     * Maps each folder in input order; an empty input gives an empty list.
     */
    fun mapList(input: List<DownloadFolderResponse>): List<DownloadFolder> {
        return input.map {
            invoke(it)
        }
    }
}
