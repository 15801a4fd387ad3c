/*
 * Room entity for nomenclature_table, with one row per id holding a field, a gender, and singular
 * and plural forms.
 */
package app.search

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only description may be null; every other column must have a value when a row is built.
 */
@Entity(tableName = "nomenclature_table")
data class NomenclatureTable(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "resource_uri") val resourceUri: String,
    @ColumnInfo(name = "field") val field: String,
    @ColumnInfo(name = "description") val description: String?,
    @ColumnInfo(name = "gender") val gender: String,
    @ColumnInfo(name = "singular") val singular: String,
    @ColumnInfo(name = "plural") val plural: String,
)
