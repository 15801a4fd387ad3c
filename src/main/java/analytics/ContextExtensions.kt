/*
 * Looks up a resource id by name and type in the app's own package.
 */
package analytics

import android.content.Context
import android.content.res.Resources

fun Context.getResourceId(resourceName: String?, resType: String): Int {
    // A null name fails here instead of reaching getIdentifier; an unknown name makes
    // getIdentifier return 0.
    if (resourceName == null) throw Resources.NotFoundException()
    return resources.getIdentifier(resourceName, resType, packageName)
}
