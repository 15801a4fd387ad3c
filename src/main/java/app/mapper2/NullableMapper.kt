/*
 * Mapping contract in which a null input may give a null output.
 */
package app.mapper2

interface NullableMapper<I, O> {
    fun map(input: I?): O?
}
