/*
 * Carries a cell member's contact and membership fields and makes them Parcelable. writeToParcel
 * and createFromParcel must agree on field order and encoding, so a new field has to be added to
 * both in the same position.
 */
package br.com.velrerix.domain.model.cell

import android.os.Parcel
import android.os.Parcelable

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
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(membershipId)
        parcel.writeString(name)
        parcel.writeString(cellphone)
        parcel.writeString(email)
        parcel.writeString(photo)
        // Booleans travel as Int 1 or 0, and the reader treats only 1 as true.
        parcel.writeInt(if (hasWhatsApp) 1 else 0)
        parcel.writeString(resourceUri)
        parcel.writeString(membershipUri)
        parcel.writeInt(if (acceptedJesus) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CellMember> {
        /**
         * The !! on name, resourceUri and membershipUri throws if the parcel held null there,
         * while the nullable fields pass null straight through.
         */
        override fun createFromParcel(parcel: Parcel): CellMember = CellMember(
            id = parcel.readLong(),
            membershipId = parcel.readLong(),
            name = parcel.readString()!!,
            cellphone = parcel.readString(),
            email = parcel.readString(),
            photo = parcel.readString(),
            hasWhatsApp = parcel.readInt() == 1,
            resourceUri = parcel.readString()!!,
            membershipUri = parcel.readString()!!,
            acceptedJesus = parcel.readInt() == 1,
        )

        override fun newArray(size: Int): Array<CellMember?> = arrayOfNulls(size)
    }
}
