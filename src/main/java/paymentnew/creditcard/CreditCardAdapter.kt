/*
 * Shows a list of credit cards in a RecyclerView under a fixed header row that, when tapped, runs
 * the add-card callback. bind rebuilds the backing list with the header first. The view type is
 * the layout resource id, chosen only by whether the position is 0. onCreateViewHolder then picks
 * the header or card holder from that id.
 */
package paymentnew.creditcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindableAdapter
import app.databinding.CreditCardItemBinding
import app.databinding.PaymentCreditCardHeaderItemBinding
import br.com.velrerix.presentation.paymentnew.model.CreditCardModel
import br.com.velrerix.xmission.R

class CreditCardAdapter(
    private val context: Context,
    private val onAddCreditCardPressed: () -> Unit
) :
    RecyclerView.Adapter<CreditCardAdapter.CreditCardHolder>(), BindableAdapter<List<CreditCardModel>> {

    /**
     * After bind, holds the header placeholder at index 0 and then the cards in the order they
     * were given.
     */
    private val items = mutableListOf<CreditCardModel>()
    /**
     * A single placeholder model that stands in for the header row and is reused on every bind.
     */
    private val headerItem = CreditCardModel(null)

    // The header row always sits at position 0, followed by the cards.
    override fun bind(data: List<CreditCardModel>) {
        // The list is cleared before the header is added, so repeated binds never stack more than
        // one header. Binding two cards gives three items, with the cards at positions 1 and 2.
        items.clear()
        items.add(headerItem)
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Card positions index items directly, because the header fills index 0.
     */
    override fun onBindViewHolder(holder: CreditCardHolder, position: Int) {
        when (holder) {
            is CreditCardHeaderHolder -> holder.bind(false, onAddCreditCardPressed)
            is CreditCardItemHolder -> holder.bindItem(context, items[position])
        }
    }

    /**
     * viewType is whichever layout id getItemViewType returned, so any value other than the header
     * layout creates a card holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardHolder {
        return when (viewType) {
            R.layout.paymentnew_credit_card_header_item -> CreditCardHeaderHolder.create(parent)
            else -> CreditCardItemHolder.create(parent)
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) R.layout.paymentnew_credit_card_header_item else R.layout.paymentnew_credit_card_item
    }

    class CreditCardItemHolder(private val binding: CreditCardItemBinding) :
        CreditCardHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup) = CreditCardItemHolder(
                CreditCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        fun bindItem(context: Context, item: CreditCardModel) {
            binding.setCardModel(item)
        }
    }

    class CreditCardHeaderHolder(private val binding: PaymentCreditCardHeaderItemBinding) :
        CreditCardHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup) = CreditCardHeaderHolder(
                PaymentCreditCardHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        /**
         * Tapping the card view calls the add-card callback that the adapter received.
         */
        fun bind(withAnimation: Boolean, onAddCreditCardPressed: () -> Unit) {
            binding.cardView.setOnClickListener { onAddCreditCardPressed() }
        }
    }

    /**
     * Common base type that lets one adapter type parameter cover both the header holder and the
     * card holder.
     */
    open class CreditCardHolder(view: View) : RecyclerView.ViewHolder(view)
}
