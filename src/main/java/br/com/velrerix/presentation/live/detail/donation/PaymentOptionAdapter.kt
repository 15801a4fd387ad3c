/*
 * Shows payment options as a list of buttons, one per DonationPaymentOptionUI, each labelled with
 * the option's title and reporting a tap through the callback given to the adapter. Lists handed
 * to the adapter are diffed with PaymentOptionDiffCallback. The companion factory builds each row
 * holder, and onBindViewHolder passes every row the same adapter-level listener.
 */
package br.com.velrerix.presentation.live.detail.donation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LiveDetailDonationTypeItemBinding
import br.com.velrerix.presentation.donation.DonationPaymentOptionUI

class PaymentOptionAdapter(val onClickListener: (DonationPaymentOptionUI) -> Unit) :
    ListAdapter<DonationPaymentOptionUI, PaymentOptionAdapter.PaymentOptionViewHolder>(PaymentOptionDiffCallback()) {
    override fun onBindViewHolder(holder: PaymentOptionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionViewHolder {
        return PaymentOptionViewHolder.create(parent)
    }

    class PaymentOptionViewHolder(val binding: LiveDetailDonationTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * Inflated with attachToRoot false because RecyclerView attaches the row itself, while
             * passing parent still applies the parent's layout params.
             */
            fun create(parent: ViewGroup): PaymentOptionViewHolder {
                return PaymentOptionViewHolder(
                    LiveDetailDonationTypeItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }
        }

        fun bind(
            donationPaymentOptionUI: DonationPaymentOptionUI,
            onClickListener: (DonationPaymentOptionUI) -> Unit
        ) {
            // executePendingBindings runs on the binding after the button is set, applying pending
            // data-binding work now so the row shows its new title when it is next drawn.
            binding.apply {
                button.apply {
                    text = donationPaymentOptionUI.title
                    // The lambda captures the item of this bind call, so a recycled holder that is
                    // rebound reports the option it currently shows.
                    setOnClickListener { onClickListener(donationPaymentOptionUI) }
                }
            }.executePendingBindings()
        }
    }
}
