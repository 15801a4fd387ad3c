package br.com.velrerix.presentation.live.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.LiveHomeTransmissionItemBinding
import br.com.velrerix.presentation.base.adapters.PagedAdapter
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import androidx.recyclerview.widget.RecyclerView

/**
 * This adapter shows transmissions on Live Home page.
 * @param onRetryClickListener - Listener to be called when the retry button is clicked.
 * @see RecyclerView.Adapter
 */
class LiveTransmissionAdapter(
    onRetryClickListener: () -> Unit
) : PagedAdapter<LiveTransmissionAdapter.LiveTransmissionViewHolder>(onRetryClickListener) {

    /**
     * Items only grow here: each call appends a page and nothing in this adapter clears the list,
     * so a reload must build a fresh adapter or the old rows stay.
     */
    private val transmissions = mutableListOf<LiveTransmissionUI>()

    override fun getDataItemCount() = transmissions.size

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): LiveTransmissionViewHolder {
        return LiveTransmissionViewHolder.create(parent)
    }

    override fun bindDataViewHolder(holder: LiveTransmissionViewHolder, position: Int) {
        holder.bind(transmissions[position])
    }

    /**
     * Remove the footer, add new transmissions to transmissions list and notify the adapter.
     * @param transmission - transmissions to be added to transmissions list.
     */
    fun updateTransmissions(transmission: List<LiveTransmissionUI>) {
        // The footer is dropped before the new rows are added so the data item count and the
        // footer position agree when the full refresh runs.
        removeFooter()
        transmissions.addAll(transmission)
        // A full refresh is used instead of a range insert, so every visible row is rebound on
        // each page.
        notifyDataSetChanged()
    }

    class LiveTransmissionViewHolder(val binding: LiveHomeTransmissionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This function bind item data on view
         */
        fun bind(transmission: LiveTransmissionUI) = with(binding) {
            // The title goes into the location text and the day into the title text, so the layout
            // and the model pairing must change together.
            locationText.text = transmission.title
            timeText.text = transmission.subtitle
            titleText.text = transmission.day
            dateText.text = transmission.month

            bindSmallGroups(transmission)

            // Applies the data binding at once so the row has its final text before RecyclerView
            // measures it.
            executePendingBindings()
        }

        private fun bindSmallGroups(item: LiveTransmissionUI) {
            // Both null and an empty list hide the component, so it takes no space in the row.
            if (item.smallGroups.isNullOrEmpty()) {
                binding.tagComponent.hide()
            } else {
                binding.tagComponent.show()
                // The component is set up again on every bind because rows are recycled and may
                // still show the groups of an earlier item.
                binding.tagComponent.setup(item.smallGroups, 0, 0, true)
            }
        }

        companion object {

            /**
             * Inflate the LiveHomeTransmissionItemBinding layout to bind its components with the adapter
             * view and return it.
             */
            fun create(parent: ViewGroup): LiveTransmissionViewHolder {
                // Passing the parent with attachToRoot set to false keeps its layout params while
                // leaving attachment to RecyclerView.
                val view = LiveHomeTransmissionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return LiveTransmissionViewHolder(view)
            }
        }
    }
}
