/*
 * Shows a list of TermsOfUse items in a RecyclerView. Each row is inflated from
 * ItemTermsOfUseBinding and filled by setting the binding's item. Callers add rows through
 * addTerms.
 */
package br.com.velrerix.presentation.termsofuse

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ItemTermsOfUseBinding

import br.com.velrerix.domain.model.termsofuse.TermsOfUse

class TermsOfUseAdapter : RecyclerView.Adapter<TermsOfUseAdapter.TermsOfUseViewHolder>() {
    /**
     * Backs both getItemCount and onBindViewHolder, so position n reads terms[n].
     */
    val terms = mutableListOf<TermsOfUse>()

    override fun onBindViewHolder(holder: TermsOfUseViewHolder, position: Int) {
        holder.bind(terms[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TermsOfUseViewHolder.create(parent)

    override fun getItemCount() = terms.size

    fun addTerms(termsList: List<TermsOfUse>) {
        terms.addAll(termsList)
        // Appends rather than replaces, so two calls with two items each give four rows, then
        // redraws every row.
        notifyDataSetChanged()
    }

    class TermsOfUseViewHolder(private val binding: ItemTermsOfUseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TermsOfUse) {
            binding.item = item
        }

        companion object Factory {
            /**
             * Inflates without attaching to parent, because RecyclerView attaches the row itself.
             */
            fun create(parent: ViewGroup): TermsOfUseViewHolder {
                return TermsOfUseViewHolder(
                    ItemTermsOfUseBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }
}
