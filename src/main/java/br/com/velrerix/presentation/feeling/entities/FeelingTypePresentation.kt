/*
 * Defines the fixed set of feelings a user can pick, each pairing a drawable with a string
 * resource for display. The enum is Parcelable, so an entry can be put into a Bundle or Intent by
 * its constant name and turned back into the same entry on the other side.
 */
package br.com.velrerix.presentation.feeling.entities

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import br.com.velrerix.xmission.R

enum class FeelingTypePresentation(@DrawableRes val image: Int, @StringRes val textResourceId: Int) : Parcelable {

    ALONE(R.drawable.feeling_alone_icon, R.string.feeling_alone),
    BLESSED(R.drawable.feeling_blessed_icon, R.string.feeling_blessed),
    DISTRESSED(R.drawable.feeling_distressed_icon, R.string.feeling_distressed),
    HAPPY(R.drawable.feeling_happy_icon, R.string.feeling_happy),
    SAD(R.drawable.feeling_sad_icon, R.string.feeling_sad),
    SICK(R.drawable.feeling_sick_icon, R.string.feeling_sick),
    CAREFUL(R.drawable.feeling_taken_care_icon, R.string.feeling_taken_care),
    THANKFUL(R.drawable.feeling_thankful_icon, R.string.feeling_thankful),
    FAITHLESSNESS(R.drawable.feeling_with_little_faith_icon, R.string.feeling_with_little_faith);

    override fun describeContents() = 0

    /**
     * Only the constant name is written, so reordering the entries keeps old parcels readable, but
     * renaming an entry does not.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(this.name)

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<FeelingTypePresentation> {
            // valueOf throws IllegalArgumentException for a name that matches no entry, and the !!
            // throws if the parcel holds a null string.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<FeelingTypePresentation?>(size)
        }
    }
}
