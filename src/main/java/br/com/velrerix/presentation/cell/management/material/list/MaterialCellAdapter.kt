/*
 * Shows MaterialCellUI items in a RecyclerView through PagedAdapter, which takes the retry
 * callback and calls back here for data counts, holders and bindings. Callers either replace the
 * list or append a page; both call removeFooter first, then notify only what changed. Taps on a
 * row go to the detail callback given to the constructor.
 */
package br.com.velrerix.presentation.cell.management.material.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MaterialCellItemBinding
import br.com.velrerix.presentation.base.adapters.PagedAdapter
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show

class MaterialCellAdapter(
    private val onMaterialDetailClick: (MaterialCellUI) -> Unit,
    onRetryClickListener: () -> Unit,
) : PagedAdapter<MaterialCellAdapter.MaterialCellViewHolder>(onRetryClickListener) {
    /**
     * The adapter owns this list, and bound positions index straight into it.
     */
    private val materialCells: MutableList<MaterialCellUI> = mutableListOf()

    override fun getDataItemCount(): Int {
        return materialCells.size
    }

    /**
     * Full replacement, so every position is invalidated.
     */
    fun setMaterialCells(materialCells: List<MaterialCellUI>) {
        this.removeFooter()
        this.materialCells.clear()
        this.materialCells.addAll(materialCells)
        notifyDataSetChanged()
    }

    fun appendMaterialCells(materialCells: List<MaterialCellUI>) {
        this.removeFooter()
        val oldCount = this.materialCells.size
        this.materialCells.addAll(materialCells)
        // oldCount is read before addAll, so with 10 stored and 5 new this notifies (10, 5); the
        // size comes from the parameter, which shadows the field.
        notifyItemRangeInserted(oldCount, materialCells.size)
    }

    override fun bindDataViewHolder(holder: MaterialCellViewHolder, position: Int) {
        holder.bind(materialCells[position], onMaterialDetailClick)
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): MaterialCellViewHolder {
        return MaterialCellViewHolder.create(parent)
    }

    class MaterialCellViewHolder(val binding: MaterialCellItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            materialCellUI: MaterialCellUI,
            onMaterialDetailClick: (MaterialCellUI) -> Unit,
        ) {
            binding.cellDivider.alpha = if (materialCellUI.isCurrent) 1f else 0.7f
            binding.cellCaption.text = materialCellUI.title
            binding.cellSubtitle.text = materialCellUI.subtitle
            // The file group shows only when fileUri is non-null.
            if (materialCellUI.fileUri != null) binding.cellGroup.show() else binding.cellGroup.hide()
            // The listener is reset on each bind so a recycled holder reports its current item.
            binding.root.setOnClickListener { handleItemClick(onMaterialDetailClick, materialCellUI, it) }
            // Applies the values at once so a recycled row never shows stale text.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): MaterialCellViewHolder {
                // RecyclerView attaches the row itself, hence false.
                val binding = MaterialCellItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return MaterialCellViewHolder(binding)
            }

            private fun handleItemClick(
                onMaterialDetailClick: (MaterialCellUI) -> Unit,
                materialCellUI: MaterialCellUI,
                @Suppress("UNUSED_PARAMETER") view: View,
            ) {
                onMaterialDetailClick.invoke(materialCellUI)
            }
        }
    }
}
