/*
 * Carries a series list's type and optional category through a fragment's arguments, and the
 * derived properties turn the type into request flags. It is Parcelable by hand, so writeToParcel
 * and createFromParcel must keep the same field order.
 */
package br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list

import android.os.Parcel
import android.os.Parcelable
import br.com.velrerix.domain.model.dallatix.DallatixCategory

/**
 * What a series list shows: its type and, for CATEGORY lists, the category. The server filters
 * follow from the type: recently played, most popular or recently added series; the small group
 * selection first loads the groups and then the series of the chosen one.
 */
class DallatixSeriesListParams(
    val type: DallatixSeriesListType,
    val category: DallatixCategory? = null,
) : Parcelable {
    /**
     * Each flag is true for its one type and null, not false, for every other type.
     */
    val isWatched: Boolean? get() = if (type == DallatixSeriesListType.RECENT_PLAYED) true else null
    val isFavorite: Boolean? get() = if (type == DallatixSeriesListType.MOST_POPULAR) true else null
    val isNew: Boolean? get() = if (type == DallatixSeriesListType.RECENT_ADDED) true else null
    /**
     * A CATEGORY list without a category gets no category filter.
     */
    val hasCategory: Boolean get() = type == DallatixSeriesListType.CATEGORY && category != null
    val loadsSmallGroups: Boolean get() = type == DallatixSeriesListType.SMALL_GROUP_SELECTION
    /**
     * Every type except SMALL_GROUP_SELECTION loads series directly, SEARCH and CATEGORY included.
     */
    val loadsPreaches: Boolean get() = !loadsSmallGroups

    companion object CREATOR : Parcelable.Creator<DallatixSeriesListParams> {
        /** Reads the type name, then a presence flag and the category's id and name. */
        override fun createFromParcel(parcel: Parcel): DallatixSeriesListParams {
            // The type travels as its name, so renaming an entry makes saved params unreadable:
            // valueOf throws.
            val type = DallatixSeriesListType.valueOf(parcel.readString()!!)
            // A flag of 0 means no category; otherwise the id and the name follow, in the order
            // writeToParcel writes them.
            val category = if (parcel.readInt() == 0) null else DallatixCategory(parcel.readInt(), parcel.readString())
            return DallatixSeriesListParams(type, category)
        }

        override fun newArray(size: Int): Array<DallatixSeriesListParams?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        if (category == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(category.id)
            out.writeString(category.name)
        }
    }
}
