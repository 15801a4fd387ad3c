package br.com.velrerix.domain.model.cell

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable member record; contact fields may be null, while both URIs are required.
 */
@Parcelize
data class CellMember(
    val id: Long,
    val membershipId: Long,
    val name: String,
    val cellphone: String?,
    val email: String?,
    val photo: String?,
    val hasWhatsApp: Boolean,
    val resourceUri: String,
    val membershipUri: String,
    val acceptedJesus: Boolean,
) : Parcelable
