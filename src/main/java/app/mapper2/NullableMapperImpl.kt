/*
 * Passes non-null input to the wrapped Mapper and returns null for null input.
 */
package app.mapper2

class NullableMapperImpl<I, O>(private val mapper: Mapper<I, O>) : NullableMapper<I, O> {
    override fun map(input: I?): O? {
        return input?.let {
            mapper.map(it)
        }
    }
}
