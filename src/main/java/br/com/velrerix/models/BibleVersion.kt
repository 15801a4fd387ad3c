/*
 * The Bible translations cached on the device; KING_JAMES is the only one.
 */
package br.com.velrerix.models

/**
 * The Bible translations the app keeps on the device; the cached books are saved under the
 * version's name.
 */
enum class BibleVersion {
    KING_JAMES
}
