/*
 * Carries a meeting member as a Parcelable so member lists can travel inside a meeting. The id is
 * written as a long, then name and photo as strings, and the private constructor reads them back
 * in that order.
 */
package br.com.velrerix.presentation.cell.management.report.list

import android.os.Parcel
import android.os.Parcelable

class ReportCellMeetingMemberUI(
    val memberId: Long,
    val name: String,
    val photo: String,
) : Parcelable {
    /**
     * The non-null assertions throw a NullPointerException if the parcel holds null where a string
     * is expected.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(memberId)
        out.writeString(name)
        out.writeString(photo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportCellMeetingMemberUI> =
            object : Parcelable.Creator<ReportCellMeetingMemberUI> {
                override fun createFromParcel(parcel: Parcel): ReportCellMeetingMemberUI {
                    return ReportCellMeetingMemberUI(parcel)
                }

                override fun newArray(size: Int): Array<ReportCellMeetingMemberUI?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
