package br.com.velrerix.data.network.model.institutionalpage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A group of the church's institutional pages, shown as one tab: a single page, or a submenu of
 * pages.
 */
data class InstitutionalPageGroupMenu(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String?,
    @SerializedName("pages") val pages: List<InstitutionalPageMenu>?,
) : Serializable {
    /** More than one page makes a submenu; one page is shown on its own. */
    fun hasSubMenu(): Boolean = (pages?.size ?: 0) > 1
}

/**
 * One institutional page: its title and the address of its content.
 */
data class InstitutionalPageMenu(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?,
) : Serializable
