package br.com.velrerix.presentation.dallatix.fragments.dallatix_list

import android.os.Parcel
import android.os.Parcelable

/**
 * Arguments for a dallatix list screen, passed between components as a Parcelable; the type decides
 * which lookup runs and which title is shown.
 */
class DallatixListParams(
    val type: DallatixListType,
    // Id handed to the related preaches lookup.
    val referenceId: Int? = null,
    // Argument for the title format.
    val secondaryId: Int? = null,
    // Category filter for the dallatix lookups.
    val categoryId: Int? = null
) : Parcelable {
    /**
     * Same check as isRelatedListOrSeriesType; PREACHES_INSIDE_SERIES is not included despite the
     * name.
     */
    val isRelatedListType: Boolean get() = type == DallatixListType.RELATED_LIST || type == DallatixListType.RELATED_LIST_INSIDE_SERIES

    val isPreachesInsideSeriesType: Boolean get() = type == DallatixListType.PREACHES_INSIDE_SERIES

    val isRelatedListOrSeriesType: Boolean get() = type == DallatixListType.RELATED_LIST || type == DallatixListType.RELATED_LIST_INSIDE_SERIES

    val isNotInsideSeries get() = type != DallatixListType.PREACHES_INSIDE_SERIES

    val isNotHomePreaches get() = type != DallatixListType.HOME_PREACHES

    val isSeriesDallatixList get() = type == DallatixListType.PREACHES_INSIDE_SERIES

    val isRelatedListInsideSeriesType get() = type == DallatixListType.RELATED_LIST_INSIDE_SERIES

    val isInsideSeries get() = type == DallatixListType.PREACHES_INSIDE_SERIES

    companion object CREATOR : Parcelable.Creator<DallatixListParams> {
        /**
         * Fields are read in the exact order writeToParcel writes them: type name, then a presence
         * flag and value for each id.
         */
        override fun createFromParcel(parcel: Parcel): DallatixListParams {
            return DallatixListParams(
                DallatixListType.valueOf(parcel.readString()!!),
                // Int? must be obtained by a two steps approach.
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                // Int? must be obtained by a two steps approach.
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                // Int? must be obtained by a two steps approach.
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<DallatixListParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable id is written as a presence flag (0 or 1) followed by the value only when
     * present; reordering breaks createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        // Int? is not supported, need to mitigate single parameter.
        if (referenceId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(referenceId)
        }
        // Int? is not supported, need to mitigate single parameter.
        if (secondaryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(secondaryId)
        }
        // Int? is not supported, need to mitigate single parameter.
        if (categoryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(categoryId)
        }
    }

    fun isCollapsible() = false
}
