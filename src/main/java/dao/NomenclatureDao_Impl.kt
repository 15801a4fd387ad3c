/*
 * Implements the DAO directly against Room's runtime classes. Inserts go through one
 * EntityInsertionAdapter, whose statement is bound once per row inside a transaction on the IO
 * dispatcher. Reads build a LiveData from the invalidation tracker, which runs the query again
 * whenever nomenclature_table is written. The column list in the insert statement and the cursor
 * reads must stay in step with NomenclatureTable's fields and the table's schema.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import app.search.NomenclatureTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Room's implementation of [NomenclatureDao] (written in the form Room generates, since the build
 * runs no annotation processor).
 */
class NomenclatureDao_Impl(private val __db: RoomDatabase) : NomenclatureDao {

    private val __insertionAdapterOfNomenclatureTable = object : EntityInsertionAdapter<NomenclatureTable>(__db) {
        // INSERT OR REPLACE is what provides the interface's REPLACE conflict rule.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `nomenclature_table` (`id`,`resource_uri`,`field`,`description`,`gender`,`singular`,`plural`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(stmt: SupportSQLiteStatement, value: NomenclatureTable) {
            // Placeholders are 1-based and follow the column order of the statement above. id is
            // widened to long for bindLong.
            stmt.bindLong(1, value.id.toLong())
            stmt.bindString(2, value.resourceUri)
            stmt.bindString(3, value.field)
            // description is the only nullable column, so it is the only one checked for null. The
            // other fields are bound as strings directly.
            if (value.description == null) stmt.bindNull(4) else stmt.bindString(4, value.description)
            stmt.bindString(5, value.gender)
            stmt.bindString(6, value.singular)
            stmt.bindString(7, value.plural)
        }
    }

    /**
     * A call with zero rows still opens and commits an empty transaction.
     */
    override suspend fun insert(vararg nomenclatures: NomenclatureTable) = withContext(Dispatchers.IO) {
        // Makes sure this blocking transaction is not mixed with a suspending transaction that is
        // already open on this thread.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfNomenclatureTable.insert(nomenclatures)
            // Without this mark, endTransaction rolls back, so a failure on any row undoes all of
            // them.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun getNomenclatures(): LiveData<List<NomenclatureTable>> {
        // The statement is acquired once per LiveData and reused every time the query runs again.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM nomenclature_table", 0)
        // false runs the query outside a transaction. The lambda runs on each invalidation, and
        // its list becomes the LiveData's new value.
        return __db.invalidationTracker.createLiveData(arrayOf("nomenclature_table"), false) {
            val _cursor = DBUtil.query(__db, _statement, false, null)
            try {
                // Indexes are looked up by name on every run, so the column order in the table
                // does not matter. A missing column throws.
                val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfResourceUri = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_uri")
                val _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field")
                val _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
                val _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender")
                val _cursorIndexOfSingular = CursorUtil.getColumnIndexOrThrow(_cursor, "singular")
                val _cursorIndexOfPlural = CursorUtil.getColumnIndexOrThrow(_cursor, "plural")
                // Sized to the row count, so the list does not have to grow while rows are added.
                val _result = ArrayList<NomenclatureTable>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(
                        NomenclatureTable(
                            id = _cursor.getInt(_cursorIndexOfId),
                            resourceUri = _cursor.getString(_cursorIndexOfResourceUri),
                            field = _cursor.getString(_cursorIndexOfField),
                            description = if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription),
                            gender = _cursor.getString(_cursorIndexOfGender),
                            singular = _cursor.getString(_cursorIndexOfSingular),
                            plural = _cursor.getString(_cursorIndexOfPlural),
                        )
                    )
                }
                _result
            } finally {
                // Closing in finally frees the cursor even when a read throws.
                _cursor.close()
            }
        }
    }

    /**
     * No type converters are needed, because every column maps directly to an Int or a String.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
