/*
 * Base filter entry pairing a FilterType with a nullable, mutable value, labelled by default from
 * the type's name resource.
 */
package filter

import android.content.Context
import br.com.velrerix.domain.model.filter.FilterType

open class FilterItem<T>(val type: FilterType, var value: T?) {
    open fun getDisplayText(context: Context): String = context.getString(type.nameResourceId)
}
