/*
 * Lists membership cards in a RecyclerView, one inflated row for each card. setCards replaces the
 * whole list and rebinds every row. onBindViewHolder fills the views that CardHolder looks up once
 * when its row is created, and it formats the two API dates through displayDate.
 */
package br.com.velrerix.presentation.membershipcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import analytics.DateFormatter;
import analytics.StringUtils2;
import br.com.velrerix.models.MembershipCard;
import br.com.velrerix.xmission.R;

/** One card a row: the holder's photo and name, church, group, number and validity. */
public class MembershipCardAdapter extends RecyclerView.Adapter<MembershipCardAdapter.CardHolder> {

    /**
     * The adapter's own list. setCards copies into it, so later changes to the caller's list do
     * not show until the next setCards.
     */
    private final List<MembershipCard> cards = new ArrayList<>();

    public void setCards(List<MembershipCard> newCards) {
        cards.clear();
        // A null list clears the rows.
        if (newCards != null) {
            cards.addAll(newCards);
        }
        // A full refresh, since the new list is never compared with the old one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_membership_card, parent, false);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        MembershipCard card = cards.get(position);
        holder.name.setText(card.getMemberName());
        holder.church.setText(card.getChurchName());
        holder.group.setText(card.getGroupName());
        // The group line is gone for a null or blank name, so rows without a group leave no empty
        // line.
        holder.group.setVisibility(StringUtils2.isNotNullOrBlank(card.getGroupName()) ? View.VISIBLE : View.GONE);
        // The number and both dates go into formatted string resources.
        holder.number.setText(holder.itemView.getContext().getString(R.string.membership_card_number, card.getNumber()));
        holder.validity.setText(holder.itemView.getContext().getString(
            R.string.membership_card_validity, displayDate(card.getMemberSince()), displayDate(card.getValidUntil())));

        // Glide shows the placeholder until the photo loads; with no photo the placeholder is set
        // directly.
        if (StringUtils2.isNotNullOrBlank(card.getPhoto())) {
            Glide.with(holder.photo).load(card.getPhoto()).placeholder(R.drawable.placeholder_photo_register).into(holder.photo);
        } else {
            holder.photo.setImageResource(R.drawable.placeholder_photo_register);
        }
    }

    /** yyyy-MM-dd (or a date-time) as dd/MM/yyyy; a missing date as a dash. */
    static String displayDate(String apiDate) {
        if (StringUtils2.isNullOrBlank(apiDate)) {
            return "-";
        }
        // A date-time is cut to its first ten characters, the yyyy-MM-dd part; strings of ten or
        // fewer are parsed as they are.
        String day = apiDate.length() > 10 ? apiDate.substring(0, 10) : apiDate;
        Calendar date = DateFormatter.parse(day, "yyyy-MM-dd");
        // A string that does not parse is shown as it came, not as a dash.
        return date != null ? DateFormatter.format(date.getTime(), "dd/MM/yyyy") : apiDate;
    }

    static final class CardHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView name;
        final TextView church;
        final TextView group;
        final TextView number;
        final TextView validity;

        /**
         * Views are found once per holder and reused on every bind.
         */
        CardHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.item_membership_card_img_photo);
            name = itemView.findViewById(R.id.item_membership_card_txt_name);
            church = itemView.findViewById(R.id.item_membership_card_txt_church);
            group = itemView.findViewById(R.id.item_membership_card_txt_group);
            number = itemView.findViewById(R.id.item_membership_card_txt_number);
            validity = itemView.findViewById(R.id.item_membership_card_txt_validity);
        }
    }
}
