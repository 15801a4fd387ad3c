/*
 * A Room DAO over nomenclature_table. It offers a LiveData of all rows, which Room queries again
 * after the table changes, and a suspend bulk insert.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.search.NomenclatureTable

@Dao
interface NomenclatureDao {

    @Query("SELECT * FROM nomenclature_table")
    fun getNomenclatures(): LiveData<List<NomenclatureTable>>

    /**
     * A row with an id already stored replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg nomenclatures: NomenclatureTable)
}
