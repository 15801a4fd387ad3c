/*
 * Declares read and write access to one stored integer counter.
 */
package br.com.velrerix.data.data_sources.feeling

interface FeelingLocalDataSource {
    fun getLastAnsweredCounter(): Int

    fun setLastAnsweredCounter(value: Int)
}
