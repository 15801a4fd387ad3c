/*
 * A getter and setter over one stored fetch timestamp.
 */
package br.com.velrerix.data.data_sources.nomenclature

/**
 * When the nomenclatures were last fetched, in epoch milliseconds.
 */
interface NomenclatureLocalDataSource {
    fun getDate(): Long
    fun setDate(date: Long)
}
