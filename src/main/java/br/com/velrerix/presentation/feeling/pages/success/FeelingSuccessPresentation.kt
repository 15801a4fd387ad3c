/*
 * Lists the two success states, each pairing a title string resource with a description string
 * resource. It makes them Parcelable so they can travel in a fragment's arguments Bundle.
 */
package br.com.velrerix.presentation.feeling.pages.success

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import br.com.velrerix.xmission.R

/**
 * Class to represent the state of a successful posted feeling.
 */
enum class FeelingSuccessPresentation(
    @StringRes val titleResourceId: Int,
    @StringRes val descriptionResourceId: Int
) : Parcelable {
    PRAYER_REQUEST(R.string.feeling_dialog_success_pray_title, R.string.feeling_dialog_success_pray_description),
    TESTIMONY(R.string.feeling_dialog_success_testimony_title, R.string.feeling_dialog_success_testimony_description);

    override fun describeContents() = 0

    // Parcelled by constant name, as kotlin-parcelize does for enums.
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeelingSuccessPresentation> {
            // Reads back the name written by writeToParcel. A null string throws at the !!, and an
            // unknown name makes valueOf throw, so renaming a constant breaks parcels written
            // before the rename.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<FeelingSuccessPresentation?>(size)
        }
    }
}
