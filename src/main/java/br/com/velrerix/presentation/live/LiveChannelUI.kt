/*
 * Holds a live channel for the UI and makes it Parcelable by hand. writeToParcel writes the fields
 * in a fixed order, and ChannelCreator reads them back in that same order. Nullable nested values
 * carry a 1/0 presence flag. equals, hashCode and toString cover every constructor property.
 */
package br.com.velrerix.presentation.live

import android.os.Parcel
import android.os.Parcelable
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import br.com.velrerix.presentation.live.home.LiveTransmissionUI

class LiveChannelUI(
    val id: Long,
    val title: String,
    val type: ChannelType,
    val description: String,
    val url: String?,
    val shareUrl: String?,
    val image: String?,
    val isLive: Boolean,
    val transmission: LiveTransmissionUI?,
    val shareEnabled: Boolean,
    val smallGroups: List<SmallGroup>?,
) : Parcelable {
    /**
     * The write order here must match the read order in createFromParcel exactly; adding, removing
     * or reordering a field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(type.name)
        parcel.writeString(description)
        parcel.writeString(url)
        parcel.writeString(shareUrl)
        parcel.writeString(image)
        parcel.writeInt(if (isLive) 1 else 0)

        // The 1/0 flag tells the reader whether a LiveTransmissionUI follows, so a null
        // transmission writes nothing more.
        if (transmission != null) {
            parcel.writeInt(1)
            transmission.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(if (shareEnabled) 1 else 0)

        // Written as a presence flag, then the count, then each group serialized; two groups give
        // 1, 2 and then two serialized entries, while null gives just 0.
        if(smallGroups != null) {
            parcel.writeInt(1)
            parcel.writeInt(smallGroups.size)
            smallGroups.forEach(parcel::writeSerializable)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Properties are compared by value, so two channels rebuilt from the same parcel are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveChannelUI) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (description != other.description) return false
        if (url != other.url) return false
        if (shareUrl != other.shareUrl) return false
        if (image != other.image) return false
        if (isLive != other.isLive) return false
        if (transmission != other.transmission) return false
        if (shareEnabled != other.shareEnabled) return false
        if (smallGroups != other.smallGroups) return false

        return true
    }

    /**
     * Combines the same properties as equals with multiplier 31; nulls add 0 and booleans add 1 or
     * 0, so equal channels always hash the same.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (shareUrl?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (if (isLive) 1 else 0)
        result = 31 * result + (transmission?.hashCode() ?: 0)
        result = 31 * result + (if (shareEnabled) 1 else 0)
        result = 31 * result + (smallGroups?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LiveChannelUI(id=$id, title=$title, type=$type, description=$description, url=$url, shareUrl=$shareUrl, image=$image, isLive=$isLive, transmission=$transmission, shareEnabled=$shareEnabled, smallGroups=$smallGroups)"
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveChannelUI> = ChannelCreator()
    }

    class ChannelCreator() : Parcelable.Creator<LiveChannelUI> {
        override fun createFromParcel(parcel: Parcel): LiveChannelUI {

            val channelId = parcel.readLong()
            val channelTitle = parcel.readString()
            // The enum is restored by name; an unknown name makes valueOf throw, and a null string
            // fails on the !! first.
            val type = ChannelType.valueOf(parcel.readString()!!)
            val channelDescription = parcel.readString()

            val url = parcel.readString()

            val shareUrl = parcel.readString()

            val channelImage = parcel.readString()
            val isLive = parcel.readInt() != 0

            val transmission = if (parcel.readInt() != 0) {
                // The creator for LiveTransmissionUI must read exactly the bytes its writeToParcel
                // wrote, or all later fields are misread.
                kotlinx.parcelize.parcelableCreator<LiveTransmissionUI>().createFromParcel(parcel)
            } else {
                null
            }

            val shareEnabled = parcel.readInt() != 0

            // An empty list (flag 1, count 0) comes back as an empty list, kept distinct from
            // null.
            val smallGroups = if(parcel.readInt() != 0) {
                ArrayList<SmallGroup>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readSerializable() as SmallGroup)
                    }
                }
            } else {
                null
            }

            // title and description are always written from non-null values, so !! fails only on a
            // parcel from a different layout.
            return LiveChannelUI(
                channelId,
                channelTitle!!,
                type,
                channelDescription!!,
                url,
                shareUrl,
                channelImage,
                isLive,
                transmission,
                shareEnabled,
                smallGroups,
            )
        }

        /**
         * Gives the null-filled array that the Parcelable mechanism fills when unparcelling arrays
         * of channels.
         */
        override fun newArray(size: Int): Array<LiveChannelUI?> {
            return arrayOfNulls(size)
        }
    }
}
