package br.com.velrerix.domain.model.download

import java.io.Serializable

/**
 * A category of downloads and sermons.
 */
data class DownloadCategory(
    val id: Long,
    val title: String,
    val resourceUri: String?,
) : Serializable
