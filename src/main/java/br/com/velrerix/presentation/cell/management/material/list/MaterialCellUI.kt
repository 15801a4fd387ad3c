/*
 * Holds one material cell's display data and writes it to a Parcel by hand so it can travel in
 * Intents or Bundles; CREATOR reads the fields back in the same order writeToParcel wrote them.
 */
package br.com.velrerix.presentation.cell.management.material.list

import android.os.Parcel
import android.os.Parcelable

data class MaterialCellUI(
    val id: Long,
    val title: String,
    val subtitle: String,
    val text: String?,
    val fileUri: String?,
    val reference: String,
    val fileName: String,
    val isCurrent: Boolean = false,
) : Parcelable {
    /**
     * Text after the last slash, e.g. "a/b/c.pdf" gives "c.pdf"; a value without a slash comes
     * back whole, and a null fileUri gives null.
     */
    val lastUriSegment: String?
        get() = fileUri?.substringAfterLast("/")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(text)
        out.writeString(fileUri)
        out.writeString(reference)
        out.writeString(fileName)
        // The Boolean is stored as an int and read back as readInt() != 0.
        out.writeInt(if (isCurrent) 1 else 0)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<MaterialCellUI> =
            object : Parcelable.Creator<MaterialCellUI> {
                override fun createFromParcel(parcel: Parcel): MaterialCellUI {
                    // The order must match writeToParcel; !! marks the non-null fields, while text
                    // and fileUri may be null.
                    return MaterialCellUI(
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<MaterialCellUI?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
