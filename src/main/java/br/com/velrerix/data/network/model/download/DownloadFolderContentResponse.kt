package br.com.velrerix.data.network.model.download

import br.com.velrerix.data.network.model.base.PagedListResponse
import com.google.gson.annotations.SerializedName

/**
 * The content of one folder (or of the root): a page of its downloads and its sub-folders.
 */
data class DownloadFolderContentResponse(
    @SerializedName("downloads") val downloads: PagedListResponse<DownloadResponse>,
    @SerializedName("folders") val folders: List<DownloadFolderResponse>,
)
