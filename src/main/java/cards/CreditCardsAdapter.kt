/*
 * Lists saved cards and tracks one highlighted row by position. A tap does not move the highlight
 * by itself: the listener gets the row and must call selectItem, which redraws only the old row
 * and the new one. setItems clears the selection. addItem keeps it, since appending never shifts
 * earlier positions.
 */
package cards

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.models.CreditCard
import br.com.velrerix.models.CreditCardFlag
import br.com.velrerix.xmission.R

/**
 * The saved cards to pay with, one of which is selected (highlighted). A tap hands the row's
 * position and card to [listener], which decides whether to select it.
 */
class CreditCardsAdapter(private val listener: OnCardSelected) : RecyclerView.Adapter<CreditCardsAdapter.Holder>() {

    fun interface OnCardSelected {
        fun onCardSelected(position: Int, card: CreditCard)
    }

    private val cards = mutableListOf<CreditCard>()
    /**
     * Index into cards. NO_POSITION means no row is highlighted.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    fun setItems(items: List<CreditCard>) {
        cards.clear()
        cards.addAll(items)
        selectedPosition = RecyclerView.NO_POSITION
        // A full refresh, because both the whole list and the selection were replaced.
        notifyDataSetChanged()
    }

    /** Appends [card] and returns its position. */
    fun addItem(card: CreditCard): Int {
        cards.add(card)
        notifyItemInserted(cards.size - 1)
        // Example: with three cards, the new card lands at position 2, and that value can be
        // passed straight to selectItem.
        return cards.size - 1
    }

    /** Highlights the card at [position] (only that one) and returns it. */
    fun selectItem(position: Int): CreditCard {
        // Example: selecting 2 while 0 is highlighted redraws rows 0 and 2, while a first
        // selection redraws only the new row. The position is not range-checked, so one outside
        // the list throws from cards[position] after the notifications.
        val previous = selectedPosition
        selectedPosition = position
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        notifyItemChanged(position)
        return cards[position]
    }

    override fun getItemCount() = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_credit_card, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = cards[position]
        val context = holder.itemView.context
        val selected = position == selectedPosition
        holder.name.text = card.name
        // Four asterisks come before whatever getLastDigits returns.
        holder.number.text = "****" + card.getLastDigits()
        holder.flag.setImageResource(flagIcon(card.flag))
        // The delete icon in the row layout is always hidden on this list.
        holder.delete.visibility = View.GONE
        // isSelected feeds any state-based drawables in the row, and the background marks the row
        // directly. Both are set on every bind, because a recycled row still shows its previous
        // state.
        holder.itemView.isSelected = selected
        holder.itemView.setBackgroundColor(if (selected) ContextCompat.getColor(context, R.color.secondary) else Color.TRANSPARENT)
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than taken from the bind, because rows may
            // have moved since they were bound. NO_POSITION, during a pending layout change,
            // ignores the tap.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) listener.onCardSelected(at, cards[at])
        }
    }

    /**
     * A null or unlisted flag falls through to the default icon.
     */
    private fun flagIcon(flag: CreditCardFlag?) = when (flag) {
        CreditCardFlag.VISA -> R.drawable.ic_credit_card_flag_visa
        CreditCardFlag.MASTERCARD -> R.drawable.ic_credit_card_flag_master
        CreditCardFlag.AMEX -> R.drawable.ic_credit_card_flag_amex
        CreditCardFlag.DINERS -> R.drawable.ic_credit_card_flag_diners
        CreditCardFlag.JCB -> R.drawable.ic_credit_card_flag_jcb
        CreditCardFlag.DISCOVER -> R.drawable.ic_credit_card_flag_discover
        else -> R.drawable.ic_credit_card_flag_default
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.requireViewById(R.id.item_credit_card_img_card_flag)
        val name: TextView = view.requireViewById(R.id.item_credit_card_txt_card_name)
        val number: TextView = view.requireViewById(R.id.item_credit_card_txt_card_number)
        val delete: ImageView = view.requireViewById(R.id.item_credit_card_img_delete)
    }
}
