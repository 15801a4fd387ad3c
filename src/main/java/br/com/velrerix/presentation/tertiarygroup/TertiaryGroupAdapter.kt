/*
 * Shows TertiaryGroupSearchUI rows in a RecyclerView, and ListAdapter works out list updates
 * through TertiaryGroupDiffCallback. The holder's create factory inflates each row from
 * ChooseTertiaryGroupItemBinding. The bind method fills in the row and forwards taps to the
 * onItemClick lambda supplied by the owner.
 */
package br.com.velrerix.presentation.tertiarygroup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChooseTertiaryGroupItemBinding

class TertiaryGroupAdapter(
    val onItemClick: (TertiaryGroupSearchUI) -> Unit,
) : ListAdapter<TertiaryGroupSearchUI, TertiaryGroupAdapter.TertiaryGroupViewHolder>(TertiaryGroupDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TertiaryGroupViewHolder {
        return TertiaryGroupViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: TertiaryGroupViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onItemClick)
    }

    class TertiaryGroupViewHolder(val binding: ChooseTertiaryGroupItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TertiaryGroupSearchUI, onItemClick: (TertiaryGroupSearchUI) -> Unit) {
            with(binding) {
                // The subtitle shows the name and the title shows the address.
                tertiarySubtitle.text = item.name
                tertiaryTitle.text = item.address

                // The listener is set again on each bind, so a recycled row reports the item it
                // currently shows.
                root.setOnClickListener {
                    onItemClick(item)
                }

                // Flushes pending data-binding updates now instead of waiting for the next frame.
                executePendingBindings()
            }
        }

        companion object {
            fun create(parent: ViewGroup): TertiaryGroupViewHolder {
                // attachToParent is false because RecyclerView attaches the row view itself.
                val binding = ChooseTertiaryGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return TertiaryGroupViewHolder(
                    binding
                )
            }
        }
    }
}
