/*
 * Tells ListAdapter how to match TertiaryGroupSearchUI rows across list updates; both checks
 * compare only id.
 */
package br.com.velrerix.presentation.tertiarygroup

import androidx.recyclerview.widget.DiffUtil

class TertiaryGroupDiffCallback : DiffUtil.ItemCallback<TertiaryGroupSearchUI>() {

    override fun areItemsTheSame(oldItem: TertiaryGroupSearchUI, newItem: TertiaryGroupSearchUI) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TertiaryGroupSearchUI, newItem: TertiaryGroupSearchUI) =
        oldItem.id == newItem.id
}
