/*
 * Declares a Room database for RecentSearch rows at schema version 3, served as a process-wide
 * singleton through getInstance with double-checked locking. A version change with no registered
 * migration drops the stored searches and rebuilds the tables rather than failing.
 */
package br.com.velrerix.data.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.search.RecentSearch
import dao.SearchDao

@Database(entities = [RecentSearch::class], version = 3, exportSchema = false)
abstract class SearchRoomDatabase : RoomDatabase() {
    abstract fun searchDao(): SearchDao

    companion object {
        private var testMode = false
        fun isTestMode() = testMode

        /**
         * Volatile so that a reference written under the lock is seen by the unlocked read at the
         * top of getInstance in other threads.
         */
        @Volatile
        private var INSTANCE: SearchRoomDatabase? = null

        fun getInstance(context: Context): SearchRoomDatabase {
            val tempInstance =
                INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                INSTANCE?.let { return it }
                val instance =
                    if (isTestMode()) {
                        Room.databaseBuilder(
                            context.applicationContext,
                            SearchRoomDatabase::class.java,
                            "search_database",
                        ).fallbackToDestructiveMigration().allowMainThreadQueries().build()
                    } else {
                        Room.databaseBuilder(
                            context.applicationContext,
                            SearchRoomDatabase::class.java,
                            "search_database",
                        ).fallbackToDestructiveMigration().build()
                    }
                // Assigned only after build() returns, so that unlocked read never sees a
                // half-built database.
                INSTANCE = instance
                return instance
            }
        }
    }
}
