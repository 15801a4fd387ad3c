package br.com.velrerix.domain.model.download

import br.com.velrerix.domain.model.smallgroup.SmallGroup
import br.com.velrerix.domain.model.subscription.SubscriptionPlan
import br.com.velrerix.presentation.base.components.CustomColor
import java.io.Serializable

/**
 * A downloadable item (material attached to a sermon or listed in the downloads area). Every field
 * has a default so that partial answers still build one.
 */
data class Download(
    val id: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    val isExclusiveContent: Boolean? = null,
    val categories: List<DownloadCategory> = emptyList(),
    val smallGroups: List<SmallGroup>? = null,
    val totalActions: Int? = null,
    val totalRecords: Int? = null,
    val fileName: DownloadFile? = null,
    val fileExtension: FileExtension = FileExtension.NONE,
    val file: DownloadFile? = null,
    val downloadType: DownloadType = DownloadType.FILE,
    val mainColor: CustomColor? = null,
    val moreDownloads: List<Download>? = null,
    val subscriptionsList: List<SubscriptionPlan>? = null,
) : Serializable {
    /**
     * The count call answers a user whose plan does not cover this download with the plans that
     * unlock it and no file link; such an answer must go through a plan choice before any file.
     */
    val isSubscriptionLimited: Boolean
        get() = file == null && !subscriptionsList.isNullOrEmpty()
}
