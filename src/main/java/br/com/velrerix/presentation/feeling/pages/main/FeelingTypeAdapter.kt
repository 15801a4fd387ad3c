/*
 * Shows each FeelingTypeSelectable of a fixed list as a data-bound row and makes a tapped row the
 * only selected one. The holder binds the item together with a lifecycle owner so the layout can
 * observe the item's selected LiveData, and the click handler receives the whole list so it can
 * clear every other item before selecting the tapped one. Rows are read by position and list size,
 * so list changes need an adapter notification.
 */
package br.com.velrerix.presentation.feeling.pages.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.presentation.feeling.pages.main.FeelingTypeAdapter.FeelingViewHolder
import app.databinding.FeelingItemBinding

class FeelingTypeAdapter(
    private val list: List<FeelingTypeSelectable>,
    private val onItemClicked: () -> Unit
) : RecyclerView.Adapter<FeelingViewHolder>() {

    override fun onBindViewHolder(holder: FeelingViewHolder, position: Int) {
        holder.bind(
            list = list,
            item = list[position],
            onItemClicked = onItemClicked
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeelingViewHolder {
        return FeelingViewHolder.create(parent)
    }

    override fun getItemCount() = list.size

    class FeelingViewHolder(
        private val binding: FeelingItemBinding,
        private val lifecycleOwner: LifecycleOwner
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            list: List<FeelingTypeSelectable>,
            item: FeelingTypeSelectable,
            onItemClicked: () -> Unit,
        ) {
            binding.setFeelingModel(item)
            // Lets the binding observe the model's LiveData and refresh the row when selected
            // changes.
            binding.lifecycleOwner = lifecycleOwner
            // On tap, onItemClicked runs first, while the previous selection is still in place;
            // then every item is deselected and the tapped one selected, leaving exactly one true
            // value in the list.
            binding.root.setOnClickListener {

                onItemClicked()

                list
                    .forEach { it.deselect() }

                item.select()
            }
        }

        companion object Factory {
            fun create(parent: ViewGroup): FeelingViewHolder {
                val itemView = FeelingItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The parent view's context is used as the owner, so it must implement
                // LifecycleOwner.
                val lifecycleOwner = parent.context as LifecycleOwner
                return FeelingViewHolder(itemView, lifecycleOwner)
            }
        }
    }

}
