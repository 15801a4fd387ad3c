/*
 * Data binding hands a RecyclerView adapter its items through bind.
 */
package app.binding

interface BindableAdapter<T> {
    fun bind(items: T)
}
