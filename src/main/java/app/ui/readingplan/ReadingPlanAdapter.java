/*
 * Shows reading plans as cards with a cover image, title, progress bar and an exclusive-content
 * star. Plans arrive through setPlans, which either replaces the list or appends a page.
 * updatePlan swaps a single entry after it changes. Item counts come from the plans list through
 * getDataCount, and the base adapter handles the footer. Clicks on a card or on its star go to the
 * OnReadingPlanActionListener given to the constructor.
 */
package app.ui.readingplan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.ReadingPlan;
import br.com.velrerix.presentation.base.components.CustomizableProgressBar;
import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import java.util.ArrayList;
import java.util.List;

import app.util3.DrawableLoader;

import app.list.BaseAdapter;

public class ReadingPlanAdapter extends BaseAdapter {
    public List<ReadingPlan> plans = new ArrayList<>();
    public OnReadingPlanActionListener listener;

    /**
     * Implemented by the host; receives card selections with their adapter position, and taps on
     * the exclusive star.
     */
    public interface OnReadingPlanActionListener {
        void onReadingPlanSelected(ReadingPlan plan, int position);
        void onExclusiveContentClicked();
    }

    public ReadingPlanAdapter(OnReadingPlanActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reading_plan, parent, false);
        return new ReadingPlanViewHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Context context = holder.itemView.getContext();
        final ReadingPlanViewHolder readingPlanViewHolder = (ReadingPlanViewHolder) holder;
        final ReadingPlan plan = plans.get(position);

        readingPlanViewHolder.progressBar.setProgress(plan.getPercentRead());
        readingPlanViewHolder.titleText.setText(plans.get(position).getName());

        // The placeholder is built on every bind from a drawable resource and a color resource,
        // and is shown until the cover loads.
        Drawable placeholderDrawable = DrawableLoader.getDrawable(context, R.drawable.ic_placeholder_readingplan, R.color.on_background);

        // Glide decodes the cover as a bitmap, cross-fades it in, crops it to fill the view, and
        // caches the original downloaded data on disk.
        Glide.with(context)
            .asBitmap()
            .load(plan.getImgUri())
            .transition(BitmapTransitionOptions.withCrossFade())
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(placeholderDrawable)
            .into(readingPlanViewHolder.coverImage);


        // The lambda captures the position at bind time. It is replaced on every bind, so a
        // recycled view never keeps an older plan.
        readingPlanViewHolder.itemView.setOnClickListener(v -> handlePlanClick(plan, position, v));

        bindStarComponent(readingPlanViewHolder, plan);
    }

    @Override
    public int getDataCount() {
        return plans.size();
    }

    public void setPlans(List<ReadingPlan> newPlans, boolean replace) {

        // The footer is hidden first, so a page-loading footer disappears whether or not any data
        // arrived.
        hideFooter();

        // Null or empty input leaves the list untouched but still refreshes the view.
        if (newPlans == null || newPlans.isEmpty()) {
            notifyDataSetChanged();
        } else {
            if (replace) {
                plans.clear();
                plans.addAll(newPlans);
                notifyDataSetChanged();
            } else {
                // Appending reports only the new range. For example, with 10 existing plans and 10
                // new ones, this reports an insert starting at 10 with a count of 10.
                int oldSize = plans.size();
                plans.addAll(newPlans);
                notifyItemRangeInserted(oldSize, newPlans.size());
            }
        }
    }

    public void updatePlan(int position, ReadingPlan plan) {
        plans.set(position, plan);
        notifyItemChanged(position);
    }

    public static class ReadingPlanViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView titleText;
        public CustomizableProgressBar progressBar;
        public SmallGroupStarComponent starComponent;

        public ReadingPlanViewHolder(final View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.item_reading_plan_img_cover);
            titleText = itemView.findViewById(R.id.item_reading_plan_txt_title);
            progressBar = itemView.findViewById(R.id.item_reading_plan_progress);
            starComponent = itemView.findViewById(R.id.item_reading_small_group_star_component);
        }
    }

    private void handlePlanClick(ReadingPlan plan, int position, View view) {
        listener.onReadingPlanSelected(plan, position);
    }

    private void handleExclusiveClick(View view) {
        listener.onExclusiveContentClicked();
    }

    /**
     * The star is visible only when exclusive content is Boolean true; null counts as false. Its
     * click listener is set on every bind, whether or not the star is visible.
     */
    public final void bindStarComponent(ReadingPlanViewHolder vh, ReadingPlan plan) {
        vh.starComponent.setOnClickListener(this::handleExclusiveClick);
        if (plan.getExclusiveContent() != null && plan.getExclusiveContent()) {
            vh.starComponent.setVisibility(View.VISIBLE);
        } else {
            vh.starComponent.setVisibility(View.GONE);
        }
    }
}
