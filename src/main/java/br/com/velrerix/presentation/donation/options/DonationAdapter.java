/*
 * Shows donation types as RecyclerView rows, each with an optional cover image loaded through
 * Glide, a tinted heart placeholder, a title and two tap targets. Callers fill the rows with
 * addDonationTypes, which swaps the contents of donationTypes and redraws every row. A tap on the
 * row or on its button reports to listener, and the share view reports to shareListener. Both
 * listeners use the same DonationClickListener callback, so the receiver tells the two actions
 * apart only by which instance it is.
 */
package br.com.velrerix.presentation.donation.options;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.domain.model.donation.DonationType;
import br.com.velrerix.xmission.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import analytics.StringUtils;

import app.util3.DrawableLoader;

import image.ImageOptions;

public class DonationAdapter extends RecyclerView.Adapter<DonationAdapter.DonationViewHolder> {

    /**
     * Receives both the whole-row tap and the row button tap, so those two actions give the same
     * result.
     */
    public DonationClickListener listener;
    /**
     * Receives only taps on the share view, through onDonationSelected just like the main
     * listener.
     */
    public DonationClickListener shareListener;
    public List<DonationType> donationTypes = new ArrayList<>();

    public DonationAdapter(DonationClickListener listener, DonationClickListener shareListener) {
        this.listener = listener;
        this.shareListener = shareListener;
    }

    public interface DonationClickListener {
        void onDonationSelected(DonationType donationType);
    }

    /**
     * Replaces the rows with the given types, so a reload shows each type once; a null or empty
     * list empties the adapter.
     */
    public void addDonationTypes(List<DonationType> donationTypes) {
        this.donationTypes.clear();
        if (donationTypes == null || donationTypes.isEmpty()) {
            notifyDataSetChanged();
        } else {
            this.donationTypes.addAll(donationTypes);
            notifyDataSetChanged();
        }
    }

    @Override public int getItemCount() {
        return donationTypes.size();
    }

    @Override public void onBindViewHolder(@NonNull DonationViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        DonationType donationType = donationTypes.get(position);

        // A null or blank image URL hides the cover. The Glide clear in the other branch matters
        // because holders are reused, and a load started for an earlier row could otherwise still
        // land in this view. INVISIBLE rather than GONE keeps the cover's space in the layout.
        // RESOURCE caches the decoded, transformed image on disk rather than the raw download.
        if (StringUtils.isNotNullOrBlank(donationType.getImage())) {
            holder.coverImage.setVisibility(View.VISIBLE);
            ((RequestBuilder) Glide.with(context)
                    .load(donationType.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .apply(ImageOptions.defaultOptions())
                    .into(holder.coverImage);
        } else {
            Glide.with(context).clear(holder.coverImage);
            holder.coverImage.setVisibility(View.INVISIBLE);
        }
        // The same tinted placeholder is set on every bind, whatever the row's type.
        holder.placeholderImage.setImageDrawable(DrawableLoader.getTintedDrawable(context, R.drawable.ic_navigation_heart, R.color.secondary));

        holder.titleText.setText(donationType.getName());

        // Listeners are set again on every bind so each lambda captures the type now at this
        // position; a reused holder would otherwise report the type it showed before.
        holder.itemView.setOnClickListener(v -> onDonationClicked(donationType, v));
        holder.button.setOnClickListener(v -> onDonationButtonClicked(donationType, v));
        holder.shareButton.setOnClickListener(v -> onShareClicked(donationType, v));
    }

    @NonNull @Override
    public DonationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to RecyclerView.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_donation_new, parent, false);
        return new DonationViewHolder(rootView);
    }

    private void onDonationButtonClicked(DonationType donationType, View view) {
        listener.onDonationSelected(donationType);
    }

    private void onDonationClicked(DonationType donationType, View view) {
        listener.onDonationSelected(donationType);
    }

    private void onShareClicked(DonationType donationType, View view) {
        shareListener.onDonationSelected(donationType);
    }

    /**
     * Looks each child view up once when a row is inflated, so binding only sets values on these
     * fields.
     */
    public static class DonationViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView coverImage;
        public ImageView placeholderImage;
        public MaterialButton button;
        public View shareButton;

        public DonationViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.item_donation_img_cover);
            titleText = itemView.findViewById(R.id.item_donation_txt_title);
            placeholderImage = itemView.findViewById(R.id.item_donation_img_placeholder);
            button = itemView.findViewById(R.id.item_donation_btn);
            shareButton = itemView.findViewById(R.id.item_donation_share_button_2);
        }
    }
}
