/*
 * Marks a Mapper that turns a list of inputs into a list of outputs.
 */
package app.mapper2

interface ListMapper<I, O> : Mapper<List<I>, List<O>>
