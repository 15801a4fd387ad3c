/*
 * Shows highlighted donation types as RecyclerView rows with a cover image and a title, using the
 * item_donation_highlight layout. addDonationTypes replaces the contents of donationTypes and
 * redraws all rows, and onBindViewHolder reads them by position. A tap anywhere on a row is the
 * only action. It reaches the single listener through onHighlightSelected with that row's type.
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

import java.util.ArrayList;
import java.util.List;

import analytics.StringUtils;

import image.ImageOptions;

public class DonationHighlightAdapter extends RecyclerView.Adapter<DonationHighlightAdapter.DonationHighlightViewHolder> {

    public DonationHighlightClickListener listener;
    /**
     * Backing list for getItemCount and binding; within this class it changes only through
     * addDonationTypes.
     */
    public List<DonationType> donationTypes = new ArrayList<>();

    public DonationHighlightAdapter(DonationHighlightClickListener listener) {
        this.listener = listener;
    }

    public interface DonationHighlightClickListener {
        void onHighlightSelected(DonationType donationType);
    }

    /**
     * Replaces the rows with the given types, so calling twice with the same data shows them once.
     * A null or empty list empties the adapter.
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

    @Override public void onBindViewHolder(@NonNull DonationHighlightViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        DonationType donationType = donationTypes.get(position);

        // Loads the cover when the type has an image URL, caching the transformed result on disk.
        // Otherwise it hides the cover and clears any pending Glide request, so a reused row
        // doesn't receive an image meant for its previous type.
        if (StringUtils.isNotNullOrBlank(donationType.getImage())) {
            holder.coverImage.setVisibility(View.VISIBLE);
            ((RequestBuilder) Glide.with(context)
                    .load(donationType.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .apply(ImageOptions.defaultOptions())
                    .into(holder.coverImage);
        } else {
            holder.coverImage.setVisibility(View.INVISIBLE);
            Glide.with(context).clear(holder.coverImage);
        }

        holder.titleText.setText(donationType.getName());

        // Setting the click listener on each bind keeps the lambda tied to the current row's type
        // after recycling.
        holder.itemView.setOnClickListener(v -> onDonationClicked(donationType, v));
    }

    @NonNull @Override
    public DonationHighlightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_donation_highlight, parent, false);
        return new DonationHighlightViewHolder(rootView);
    }

    private void onDonationClicked(DonationType donationType, View view) {
        listener.onHighlightSelected(donationType);
    }

    /**
     * Holds the three views, found once per inflated row; overlayView is looked up here, but
     * binding leaves it unchanged.
     */
    public static class DonationHighlightViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public View overlayView;
        public TextView titleText;

        public DonationHighlightViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.item_donation_highlight_img_cover);
            overlayView = itemView.findViewById(R.id.item_donation_highlight_view_overlay);
            titleText = itemView.findViewById(R.id.item_donation_highlight_txt_title);
        }
    }
}
