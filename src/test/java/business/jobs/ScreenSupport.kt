/*
 * Holds the two helpers the screen tests share. awaitMain polls the main looper until a condition
 * holds. deviceAt grants the location permissions and plants a GPS fix. The tests call deviceAt in
 * setUp, before building any activity.
 */
package business.jobs

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Waiting for the screens' background tasks, and the device's location. */
internal object ScreenSupport {

    /** Runs the main looper until [done] holds (background tasks post their results to it). */
    fun awaitMain(timeoutMs: Long = 15000, done: () -> Boolean) {
        // The deadline defaults to 15 seconds after the call.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Idling runs whatever background tasks have posted so far, before the condition is
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The pause gives background threads time to post their next result.
            Thread.sleep(30)
        }
        // One last idle and check after the deadline counts a result posted during the final
        // sleep. Otherwise check throws an IllegalStateException reading "timed out".
        shadowOf(Looper.getMainLooper()).idle()
        check(done()) { "timed out" }
    }

    /** Location allowed and the GPS at [lat], [lng]. */
    fun deviceAt(lat: Double, lng: Double) {
        val app = RuntimeEnvironment.getApplication()
        // Both fine and coarse permissions are granted, whichever one the screen asks for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix is stamped with the current time, so it reads as fresh.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
    }
}
