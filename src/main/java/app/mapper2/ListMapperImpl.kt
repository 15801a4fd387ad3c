/*
 * Maps each element through the wrapped Mapper in order, into a list presized to the input.
 */
package app.mapper2

class ListMapperImpl<I, O>(private val mapper: Mapper<I, O>) : ListMapper<I, O> {
    override fun map(input: List<I>): List<O> {
        val output = ArrayList<O>(input.size)

        for (inputItem in input) {
            output.add(mapper.map(inputItem))
        }

        return output
    }
}
