package br.com.velrerix.presentation.live.detail.donation

import androidx.recyclerview.widget.DiffUtil
import br.com.velrerix.presentation.donation.DonationPaymentOptionUI

class PaymentOptionDiffCallback : DiffUtil.ItemCallback<DonationPaymentOptionUI>() {
    override fun areItemsTheSame(oldItem: DonationPaymentOptionUI, newItem: DonationPaymentOptionUI): Boolean {
        // Rows are matched by id, so an option whose other fields change is rebound in
        // place rather than removed and re-inserted.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DonationPaymentOptionUI, newItem: DonationPaymentOptionUI): Boolean {
        // Any difference reported by equals triggers a rebind of that row.
        return oldItem == newItem
    }
}
