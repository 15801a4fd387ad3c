package app.mapper2

interface Mapper<I, O> {
    fun map(input: I): O

    /** Lets a mapper be called like a function: `mapper(input)`. */
    operator fun invoke(input: I): O = map(input)
}
