/*
 * Carries a meeting's material between Android components as a Parcelable. writeToParcel writes
 * the four strings in a fixed order, and the private Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package br.com.velrerix.presentation.cell.management.report.list

import android.os.Parcel
import android.os.Parcelable

class ReportCellMeetingMaterialUI(
    val name: String,
    val url: String,
    val theme: String,
    val resourceUri: String
) : Parcelable {

    /**
     * Reads must follow the write order exactly; each readString()!! throws if the parcel holds a
     * null string at that position.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(url)
        out.writeString(theme)
        out.writeString(resourceUri)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportCellMeetingMaterialUI> = object : Parcelable.Creator<ReportCellMeetingMaterialUI> {
            override fun createFromParcel(parcel: Parcel): ReportCellMeetingMaterialUI {
                return ReportCellMeetingMaterialUI(parcel)
            }

            override fun newArray(size: Int): Array<ReportCellMeetingMaterialUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
