/*
 * Adapter that shows saved cards in a `RecyclerView` from its own list. `setCards` replaces the
 * list wholesale and `removeCardAt` shrinks it. Each row shows the card name, the last digits
 * behind a mask, a brand icon, and a delete icon. Tapping the delete icon passes the bound
 * position and card to the `CardActionListener`, which decides what happens. The list activity
 * confirms first and then calls `removeCardAt`.
 */
package br.com.velrerix.presentation.creditcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.CreditCard;
import br.com.velrerix.models.CreditCardFlag;
import br.com.velrerix.xmission.R;

import java.util.ArrayList;
import java.util.List;

public class CreditCardAdapter extends RecyclerView.Adapter<CreditCardAdapter.CardViewHolder>
{
    // region Fields
    public List<CreditCard> cards;
    /**
     * May be null; delete taps are then ignored.
     */
    public CardActionListener listener;
    // endregion

    // region Constructors
    public CreditCardAdapter(CardActionListener listener)
    {
        super();
        this.listener = listener;
        cards = new ArrayList<>();
    }

    // endregion

    // region Listener
    public interface CardActionListener
    {
        void onCardDeleteRequested(int position, CreditCard creditCard);
    }
    // endregion

    // region Adapter Methods
    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credit_card, null);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position)
    {
        Context context = holder.itemView.getContext();
        CreditCard creditCard = cards.get(position);
        holder.nameText.setText(creditCard.getName());
        // For last digits "1234" the row shows "****1234".
        holder.numberText.setText("****" + creditCard.getLastDigits());
        // The position is captured when the row is bound. That is why `removeCardAt` rebinds the
        // rows after a removal: their captured positions would otherwise be one too high.
        holder.deleteImage.setOnClickListener(v -> onDeleteClick(position, creditCard, v));

        // Null and `UNKNOWN` share the default icon. A flag matching none of these branches sets
        // no image at all.
        if (creditCard.getFlag() == null || CreditCardFlag.UNKNOWN.equals(creditCard.getFlag()))
        {
            holder.flagImage.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_credit_card_flag_default));
        } else if (CreditCardFlag.MASTERCARD.equals(creditCard.getFlag()))
        {
            holder.flagImage.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_credit_card_flag_master));
        } else if (CreditCardFlag.VISA.equals(creditCard.getFlag()))
        {
            holder.flagImage.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_credit_card_flag_visa));
        } else if (CreditCardFlag.AMEX.equals(creditCard.getFlag()))
        {
            holder.flagImage.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_credit_card_flag_amex));
        } else if (CreditCardFlag.DINERS.equals(creditCard.getFlag()))
        {
            holder.flagImage.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_credit_card_flag_diners));
        } else if (CreditCardFlag.JCB.equals(creditCard.getFlag()))
        {
            holder.flagImage.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_credit_card_flag_jcb));
        } else if (CreditCardFlag.DISCOVER.equals(creditCard.getFlag()))
        {
            holder.flagImage.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_credit_card_flag_discover));
        }
    }

    @Override
    public int getItemCount()
    {
        return cards.size();
    }
    // endregion

    // region Public Methods
    public void setCards(List<CreditCard> cards)
    {
        // The adapter keeps its own list and copies the caller's elements into it, so later
        // changes to the caller's list do not reach the adapter.
        this.cards.clear();
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    public void removeCardAt(int position)
    {
        // The position must be a current index; an out-of-range value throws from `List.remove`.
        cards.remove(position);
        notifyItemRemoved(position);

        if (!cards.isEmpty())
        {
            // Example: with 5 cards, removing position 1 leaves 4, and `notifyItemRangeChanged(1,
            // 3)` rebinds positions 1 to 3 so their captured positions match again. When nothing
            // is left, a full refresh runs instead.
            notifyItemRangeChanged(position, cards.size() - position);
        } else
        {
            notifyDataSetChanged();
        }
    }
    // endregion

    // region CardViewHolder Class
    public class CardViewHolder extends RecyclerView.ViewHolder {

        public ImageView flagImage;
        public TextView nameText;
        public TextView numberText;
        public ImageView deleteImage;

        public CardViewHolder(View itemView)
        {
            super(itemView);
            flagImage = itemView.findViewById(R.id.item_credit_card_img_card_flag);
            nameText = itemView.findViewById(R.id.item_credit_card_txt_card_name);
            numberText = itemView.findViewById(R.id.item_credit_card_txt_card_number);
            deleteImage = itemView.findViewById(R.id.item_credit_card_img_delete);
        }
    }
    // endregion

    // region Listeners
    private void onDeleteClick(int position, CreditCard creditCard, View v)
    {
        if (listener != null)
        {
            listener.onCardDeleteRequested(position, creditCard);
        }
    }
    // endregion
}
