/*
 * Feeds a RecyclerView of saved credit cards for a donation, with a fixed new-card tile in front.
 * The cards list keeps a placeholder at index 0, so adapter positions map straight onto list
 * indices: position 0 gets the header layout and every other position gets a card row. A single
 * selectedPosition tracks the chosen card and is redrawn by notifying the old and new rows, while
 * newCardDisabled styles the header. Callers fill the list through submitList and read the choice
 * back with getSelectedCard.
 */
package br.com.velrerix.presentation.donation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.payment.FlagUI
import br.com.velrerix.xmission.R
import app.databinding.DonationCreditCardHeaderItemBinding
import app.databinding.DonationCreditCardItemBinding
import app.payment.ui.CreditCardUI
import app.payment.ui.lastFourDigits
import app.util3.DimensionUtils
import app.util3.DrawableLoader

class DonationCreditCardsAdapter(
    private val onNewCardListener: () -> Unit,
    private val onRemoveCardListener: (CreditCardUI) -> Unit
) : RecyclerView.Adapter<DonationCreditCardsAdapter.CardViewHolder>() {

    companion object {
        /**
         * Index of the placeholder in cards, and thus of the header row.
         */
        private const val NEW_CARD_ELEMENT_POSITION = 0
        /**
         * First real card, used as the default and the fallback selection.
         */
        private const val FIRST_CARD_ELEMENT_POSITION = 1
    }

    private var newCardDisabled = false
    private val cards = arrayListOf<CreditCardUI>()
    /**
     * Adapter position of the selected card; it may point past the end until submitList clamps it.
     */
    private var selectedPosition = FIRST_CARD_ELEMENT_POSITION
    /**
     * Only fills index 0 so that real cards start at 1; it is never bound to a card row.
     */
    private val newCardPlaceholder = CreditCardUI(-1, "", "", "", "", FlagUI.UNKNOWN)

    override fun getItemCount() = cards.size

    /**
     * Returns null until at least one real card exists: with just the placeholder the size is 1,
     * and before any submitList it is 0.
     */
    fun getSelectedCard(): CreditCardUI? {
        if (cards.size > 1) {
            return cards[selectedPosition]
        }
        return null
    }

    /**
     * The layout id doubles as the view type, which onCreateViewHolder checks to pick the holder.
     */
    override fun getItemViewType(position: Int) =
        if (position == NEW_CARD_ELEMENT_POSITION) R.layout.donation_credit_card_header_item
        else R.layout.donation_credit_card_item

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        if (holder is NewCardViewHolder) {
            holder.bind(newCardDisabled, onNewCardListener)
        } else if (holder is CreditCardViewHolder) {
            // The removal callback resets the selection to the first card before forwarding the
            // card, and the select callback uses the position captured when this row was bound.
            holder.bind(
                cards[position],
                position == selectedPosition,
                onRemoveCardListener = {
                    // Set selected position as the default
                    selectedPosition = FIRST_CARD_ELEMENT_POSITION

                    onRemoveCardListener(it)
                }
            ) {
                // Avoid changes if it's the same position
                if (selectedPosition != position) {
                    val lastSelectedPosition = selectedPosition
                    selectedPosition = position
                    // Both the old and new rows are rebound so the check mark moves; for example,
                    // going from 1 to 3 refreshes rows 1 and 3.
                    notifyItemChanged(lastSelectedPosition)
                    notifyItemChanged(selectedPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        if (viewType == R.layout.donation_credit_card_header_item) NewCardViewHolder.create(parent)
        else CreditCardViewHolder.create(parent)

    /**
     * Only notifies when the state actually changes; submitList is what turns the flag back off.
     */
    fun disableNewCard() {
        if (!newCardDisabled) {
            newCardDisabled = true
            notifyItemChanged(NEW_CARD_ELEMENT_POSITION)
        }
    }

    /**
     * A null list is treated as empty, leaving just the header. An out-of-range selection falls
     * back to the first card: with 3 selected and two new cards the size is 3, so it resets to 1.
     * The whole list is then redrawn.
     */
    fun submitList(list: List<CreditCardUI>?) {
        // Re-enables the new card item
        newCardDisabled = false
        cards.clear()
        cards.add(newCardPlaceholder)
        cards.addAll(list.orEmpty())
        if (selectedPosition >= cards.size) {
            selectedPosition = FIRST_CARD_ELEMENT_POSITION
        }
        notifyDataSetChanged()
    }

    /**
     * Common base so one adapter type can hold both kinds of holder.
     */
    open class CardViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class NewCardViewHolder(private val binding: DonationCreditCardHeaderItemBinding) :
        CardViewHolder(binding.root) {

        fun bind(
            newCardDisabled: Boolean,
            onNewCardListener: () -> Unit
        ) {
            val context = binding.root.context

            // Set disabled style
            if (newCardDisabled) {
                // Disabled style is a 1.5 dp outline plus the visible label; the enabled style
                // removes both.
                binding.card.strokeWidth = DimensionUtils.dpToPx(context, 1.5f)

                binding.label.show()
            } else {
                binding.card.strokeWidth = 0

                binding.label.hide()
            }

            // The click listener is attached in both states, so the flag changes only the look.
            binding.card.setOnClickListener { onNewCardListener() }

            // Applies the binding at once, so a recycled row does not show stale values for a
            // frame.
            binding.executePendingBindings()
        }

        companion object {

            fun create(parent: ViewGroup): NewCardViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row itself.
                val binding =
                    DonationCreditCardHeaderItemBinding.inflate(layoutInflater, parent, false)
                return NewCardViewHolder(binding)
            }
        }
    }

    class CreditCardViewHolder(private val binding: DonationCreditCardItemBinding) :
        CardViewHolder(binding.root) {

        fun bind(
            creditCardUI: CreditCardUI,
            isSelected: Boolean,
            onRemoveCardListener: (CreditCardUI) -> Unit,
            onSelectCardListener: () -> Unit
        ) {
            val context = binding.root.context

            binding.card.setOnClickListener { onSelectCardListener() }

            binding.selectedCheck.isChecked = isSelected
            binding.brandLabel.setText(creditCardUI.flag.labelResId)

            binding.icon.setImageDrawable(DrawableLoader.load(context, creditCardUI.flag.imageResId))
            // Formats the card's last four digits into the localized label.
            binding.lastDigits.text = context.getString(
                R.string.payment_credit_card_last_digits, creditCardUI.lastFourDigits
            )
            binding.removeButton.setOnClickListener { onRemoveCardListener(creditCardUI) }

            binding.executePendingBindings()
        }

        companion object {

            fun create(parent: ViewGroup): CreditCardViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DonationCreditCardItemBinding.inflate(layoutInflater, parent, false)
                return CreditCardViewHolder(binding)
            }
        }
    }
}
