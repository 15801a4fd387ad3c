/*
 * Declares a Room database holding NomenclatureTable rows at schema version 1 and hands out one
 * shared instance per process through getDatabase. The first caller builds it from the application
 * context under a lock, and later callers read the volatile field without locking. Both build
 * paths drop and recreate the tables when the stored version differs, since no migrations are
 * given to the builder.
 */
package br.com.velrerix.data.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.search.NomenclatureTable
import dao.NomenclatureDao

@Database(entities = [NomenclatureTable::class], version = 1, exportSchema = false)
abstract class NomenclatureRoomDatabase : RoomDatabase() {
    abstract fun nomenclatureDao(): NomenclatureDao

    companion object {
        private var testMode = false
        fun isTestMode() = testMode

        @Volatile
        private var INSTANCE: NomenclatureRoomDatabase? = null

        fun getDatabase(context: Context): NomenclatureRoomDatabase {
            val tempInstance =
                INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // Checked again inside the lock so that a thread which waited while another built
                // the database returns that one instead of opening a second.
                INSTANCE?.let { return it }
                val instance =
                    if (isTestMode()) {
                        Room.databaseBuilder(
                            context.applicationContext,
                            NomenclatureRoomDatabase::class.java,
                            "nomenclature_database",
                        ).fallbackToDestructiveMigration().allowMainThreadQueries().build()
                    } else {
                        Room.databaseBuilder(
                            context.applicationContext,
                            NomenclatureRoomDatabase::class.java,
                            "nomenclature_database",
                        ).fallbackToDestructiveMigration().build()
                    }
                INSTANCE = instance
                return instance
            }
        }
    }
}
