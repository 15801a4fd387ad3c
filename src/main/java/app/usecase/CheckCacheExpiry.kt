/*
 * Reports cached nomenclatures as stale once twelve hours have passed since the repository's
 * stored update time.
 */
package app.usecase

import app.repository.NomenclatureRepository
import java.util.Calendar
import java.util.Date

class CheckCacheExpiry(private val repository: NomenclatureRepository) {

    suspend fun isCacheExpired(): Boolean {
        val now = Date()
        val lastUpdate = repository.getDate()
        // A zero timestamp means nothing has been stored yet
        if (lastUpdate.time == 0L) return true
        val currentCalendar = Calendar.getInstance()
        currentCalendar.time = lastUpdate
        // Saved at 08:00 gives a 20:00 cutoff; expiry starts strictly after it.
        currentCalendar.add(Calendar.HOUR_OF_DAY, 12)
        return now.after(currentCalendar.time)
    }
}
