package app.mapper2

interface Mapper<I, O> {
    fun map(input: I): O
}
