/*
 * Holds one event-list filter (an optional id and name plus a type) and parcels it so that arrays
 * of filters can travel in Intent extras.
 */
package br.com.velrerix.presentation.event.pages.filter

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

data class EventFilter(val id: Int?, val name: String?, val type: EventFilterType) : Parcelable {

    /**
     * An explicit name wins. Otherwise the type's string resource is used, or an empty string if
     * the type has none.
     */
    fun resolveName(context: Context): String = name ?: if (type.nameResourceId != null) {
        context.getString(type.nameResourceId)
    } else {
        ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading flag tells whether an id follows
        val id = this.id
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(this.name)
        out.writeString(this.type.name)
    }

    class EventFilterCreator : Parcelable.Creator<EventFilter> {
        override fun createFromParcel(parcel: Parcel): EventFilter {
            // Reads the fields back in the order they were written: the flag, the optional id, the
            // name, then the type's enum name. valueOf throws if that name is unknown.
            return EventFilter(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                EventFilterType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<EventFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventFilter> = EventFilterCreator()
    }

}
