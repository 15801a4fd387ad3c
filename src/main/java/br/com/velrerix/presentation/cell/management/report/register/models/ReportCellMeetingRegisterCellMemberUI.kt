/*
 * A wizard row's state, written to a Parcel by hand so it can travel in intents and bundles. The
 * three flags are vars that the rows flip in place, and isAccepted starts from the member's
 * acceptedJesus. The parcel order is member, isChecked, status, isEdited, isAccepted, and
 * writeToParcel and createFromParcel must keep it the same.
 */
package br.com.velrerix.presentation.cell.management.report.register.models

import android.os.Parcel
import android.os.Parcelable
import br.com.velrerix.domain.model.cell.CellMember
import br.com.velrerix.xmission.R

/**
 * A member in the report wizard: isChecked ticks presence, isAccepted ticks accepting Jesus, and
 * isEdited marks a row changed in this report.
 */
data class ReportCellMeetingRegisterCellMemberUI(
    val cellMember: CellMember,
    var isChecked: Boolean,
    val status: ReportCellMeetingRegisterMemberStatus,
    var isEdited: Boolean = false,
    var isAccepted: Boolean = cellMember.acceptedJesus,
) : Parcelable {

    /** The row's menu in the wizard: accepted Jesus, and remove from the cell. */
    fun getMenuRes(): Int = R.menu.menu_report_cell_meeting_register_member

    /** Marks the row as changed in this report (e.g. a visitor whose details were updated). */
    fun markEdited() {
        isEdited = true
    }

    /**
     * Booleans are written as ints, 1 for true and 0 for false; reading back compares with 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cellMember, flags)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeParcelable(status, flags)
        parcel.writeInt(if (isEdited) 1 else 0)
        parcel.writeInt(if (isAccepted) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReportCellMeetingRegisterCellMemberUI> {
        /**
         * Reads in exactly the order written. The !! make a parcel holding a null member or status
         * throw NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): ReportCellMeetingRegisterCellMemberUI =
            ReportCellMeetingRegisterCellMemberUI(
                cellMember = parcel.readParcelable(CellMember::class.java.classLoader)!!,
                isChecked = parcel.readInt() == 1,
                status = parcel.readParcelable(ReportCellMeetingRegisterMemberStatus::class.java.classLoader)!!,
                isEdited = parcel.readInt() == 1,
                isAccepted = parcel.readInt() == 1,
            )

        override fun newArray(size: Int): Array<ReportCellMeetingRegisterCellMemberUI?> = arrayOfNulls(size)
    }
}
