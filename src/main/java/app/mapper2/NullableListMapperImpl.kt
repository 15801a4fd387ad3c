/*
 * Maps each element of a list through the wrapped Mapper; a null input list yields an empty list
 * instead of null.
 */
package app.mapper2

class NullableListMapperImpl<I, O>(private val mapper: Mapper<I, O>) : NullableListMapper<I, O> {
    override fun map(input: List<I>?): List<O> {
        val output = input?.let {
            val list = ArrayList<O>(input.size)

            input.forEach {
                list.add(mapper.map(it))
            }

            return@let list
        }

        return output.orEmpty()
    }
}
