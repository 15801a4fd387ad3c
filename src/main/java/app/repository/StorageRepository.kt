/*
 * Observes and saves Feeling items as Flows, while clear and getCount run synchronously.
 */
package app.repository

import feeling.Feeling
import kotlinx.coroutines.flow.Flow

interface StorageRepository {
    fun observeItems(feeling: Feeling): Flow<Feeling>
    fun clear(): Unit
    fun saveItem(feeling: Feeling): Flow<Feeling>
    fun getCount(): Int
}
