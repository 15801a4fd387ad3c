package br.com.velrerix.domain.model.download

import br.com.velrerix.domain.model.smallgroup.SmallGroup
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
) : Serializable
