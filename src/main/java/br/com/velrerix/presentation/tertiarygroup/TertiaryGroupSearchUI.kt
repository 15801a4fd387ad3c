/*
 * Immutable UI model for one tertiary group search result, made Parcelable by hand so that it can
 * be placed in a Bundle or Intent.
 */
package br.com.velrerix.presentation.tertiarygroup

import android.os.Parcel
import android.os.Parcelable

data class TertiaryGroupSearchUI(
    val id: Long,
    val name: String,
    val address: String,
    val isActive: Boolean,
    val resourceURI: String
) : Parcelable {

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one order without
     * the other misreads every field after the change.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(this@TertiaryGroupSearchUI.id)
            writeString(this@TertiaryGroupSearchUI.name)
            writeString(this@TertiaryGroupSearchUI.address)
            // Booleans are stored as 1 or 0, and any non-zero value is read back as true.
            writeInt(if (this@TertiaryGroupSearchUI.isActive) 1 else 0)
            writeString(this@TertiaryGroupSearchUI.resourceURI)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TertiaryGroupSearchUI> {
        override fun createFromParcel(parcel: Parcel): TertiaryGroupSearchUI = TertiaryGroupSearchUI(parcel)

        override fun newArray(size: Int): Array<TertiaryGroupSearchUI?> = arrayOfNulls(size)
    }
}
