/*
 * Parcelable display model for one live transmission, with day and month kept as strings and an
 * optional list of small groups.
 */
package br.com.velrerix.presentation.live.home

import android.os.Parcelable
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveTransmissionUI(
    val id: Long,
    val title: String,
    val subtitle: String,
    val description: String,
    val day: String,
    val month: String,
    val smallGroups: List<SmallGroup>?,
) : Parcelable
