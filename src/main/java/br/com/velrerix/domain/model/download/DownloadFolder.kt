package br.com.velrerix.domain.model.download

import java.io.Serializable

/**
 * A folder of the downloads area; -1 in a number field and "" in a text field mark a value the
 * server left out.
 */
data class DownloadFolder(
    val createdAt: String,
    val title: String,
    val depth: Int,
    val id: Int,
    val image: String,
    val appImage: String,
    val numchild: Int,
    val path: String,
    val resourceUri: String,
    val totalItems: Int,
    val updatedAt: String,
) : Serializable
