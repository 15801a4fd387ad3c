/*
 * Declares a list Mapper that also accepts a null list as input.
 */
package app.mapper2

interface NullableListMapper<I, O> : Mapper<List<I>?, List<O>>
