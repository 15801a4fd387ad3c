// PlatformImplementations is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package random

import app.random.ThreadLocalRandomSource
import kotlin.internal.PlatformImplementations as RandomProvider
import kotlin.random.Random

/**
 * [RandomProvider] implementation that selects [app.random.ThreadLocalRandomSource] when the SDK version is 24 or
 * newer (or cannot be read), falling back to the superclass otherwise.
 */
public open class SdkAwareRandomProvider : RandomProvider() {

    private fun Int.isSdkAtLeast(): Boolean {
        // An unreadable SDK version counts as new enough, so every threshold check passes off
        // Android or when the field is missing.
        val sdkVersion = SdkVersion.sdkInt ?: return true
        return sdkVersion >= this
    }

    override fun defaultPlatformRandom(): Random
        = when {
            24.isSdkAtLeast() -> ThreadLocalRandomSource()
            else -> super.defaultPlatformRandom()
        }

    private object SdkVersion {
        /**
         * Read once by reflection on first access, so this compiles without Android classes; any
         * failure, or a non-positive value, leaves it null.
         */
        val sdkInt: Int? = try {
            val buildVersionClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = buildVersionClass.getField("SDK_INT")
            (sdkIntField.get(null) as? Int)?.takeIf { it > 0 }
        } catch (t: Throwable) {
            null
        }
    }
}
