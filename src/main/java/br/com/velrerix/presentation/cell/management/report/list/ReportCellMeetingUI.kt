/*
 * Holds the display-ready data of one meeting and flattens it into a Parcel so it can be passed
 * between screens, as the detail ViewModel receives it. writeToParcel writes every field in
 * declaration order, and the private constructor reads them back in the same order. Adding,
 * removing or reordering a field means changing both. Members, material and contribution are
 * written by calling their own writeToParcel and read back through their CREATORs, with no type
 * header.
 */
package br.com.velrerix.presentation.cell.management.report.list

import android.os.Parcel
import android.os.Parcelable
import br.com.velrerix.domain.model.currency.Money
import java.util.Calendar

data class ReportCellMeetingUI(
    val id: Long,
    val title: String,
    val realDate: Calendar,
    val meetingDay: String,
    val meetingDayOfWeek: String,
    val normalDate: String,
    val formattedDate: String,
    val isReported: Boolean,
    val isCanceled: Boolean,
    val colorHighlight: Int,
    val formattedLocation: String,
    val formattedDayHour: String,
    val participants: List<ReportCellMeetingMemberUI>,
    val visitors: List<ReportCellMeetingMemberUI>,
    val material: ReportCellMeetingMaterialUI?,
    val cancelReasonDisplay: String,
    val cancelReasonText: String,
    val observation: String,
    val contribution: Money?,
    val cellId: Int,
    val cellUri: String,
    val cellName: String,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readSerializable() as Calendar,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<ReportCellMeetingMemberUI>().apply {
            // The list size is read first. For example, a count of 2 reads two members back to
            // back, and only then comes the visitors count.
            repeat(parcel.readInt()) {
                add(ReportCellMeetingMemberUI.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<ReportCellMeetingMemberUI>().apply {
            repeat(parcel.readInt()) {
                add(ReportCellMeetingMemberUI.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ReportCellMeetingMaterialUI.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) Money.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
    )

    /**
     * Joins location and day-hour into two lines separated by a newline.
     */
    val locationDisplay
        get() = "$formattedLocation\n$formattedDayHour"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeSerializable(realDate)
        out.writeString(meetingDay)
        out.writeString(meetingDayOfWeek)
        out.writeString(normalDate)
        out.writeString(formattedDate)
        out.writeInt(if (isReported) 1 else 0)
        out.writeInt(if (isCanceled) 1 else 0)
        out.writeInt(colorHighlight)
        out.writeString(formattedLocation)
        out.writeString(formattedDayHour)
        // Each count is written before its entries so the reader knows how many to read; entries
        // have no per-item null marker.
        out.writeInt(participants.size)
        participants.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(visitors.size)
        visitors.forEach {
            it.writeToParcel(out, flags)
        }
        if (material == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            material.writeToParcel(out, flags)
        }
        out.writeString(cancelReasonDisplay)
        out.writeString(cancelReasonText)
        out.writeString(observation)
        if (contribution == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contribution.writeToParcel(out, flags)
        }
        out.writeInt(cellId)
        out.writeString(cellUri)
        out.writeString(cellName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportCellMeetingUI> = object : Parcelable.Creator<ReportCellMeetingUI> {
            override fun createFromParcel(parcel: Parcel): ReportCellMeetingUI {
                return ReportCellMeetingUI(parcel)
            }

            override fun newArray(size: Int): Array<ReportCellMeetingUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
