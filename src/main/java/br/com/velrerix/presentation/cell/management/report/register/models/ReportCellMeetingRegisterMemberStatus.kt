/*
 * An enum written to a Parcel as its ordinal. Reordering or inserting constants therefore changes
 * how stored values read back: today ordinal 1 reads as VISITOR. realName is the status as the
 * server knows it.
 */
package br.com.velrerix.presentation.cell.management.report.register.models

import android.os.Parcel
import android.os.Parcelable

/**
 * How a person belongs to a cell; realName is the status the server knows.
 */
enum class ReportCellMeetingRegisterMemberStatus(val realName: String) : Parcelable {
    PARTICIPANT("participant"),
    VISITOR("visitor");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ordinal)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReportCellMeetingRegisterMemberStatus> {
        /**
         * values()[ordinal] throws ArrayIndexOutOfBoundsException for an int outside the
         * constants' range.
         */
        override fun createFromParcel(parcel: Parcel): ReportCellMeetingRegisterMemberStatus = values()[parcel.readInt()]

        override fun newArray(size: Int): Array<ReportCellMeetingRegisterMemberStatus?> = arrayOfNulls(size)
    }
}
