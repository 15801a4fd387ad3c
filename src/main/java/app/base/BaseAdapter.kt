/*
 * Subclasses add rows to baseItems; clearItems empties that list, and the count follows its size
 * unless a subclass overrides getItemCount.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of rows held here; subclasses that keep their own typed list
 * clear this one and count their own rows.
 */
abstract class BaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val baseItems: MutableList<Any> = mutableListOf()

    fun clearItems() {
        baseItems.clear()
    }

    override fun getItemCount(): Int = baseItems.size
}
