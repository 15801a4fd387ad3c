/*
 * Shows the home menu items in a grid, choosing a large or small row layout for each item from a
 * fixed position pattern computed in getItemViewType. A bound item can show an animated live
 * marker when it opens LiveHomeActivity and setLiveVisible has turned the marker on. Items flagged
 * as external links show an external-link marker. Taps go to the listener with the tapped item.
 */
package br.com.velrerix.presentation.home.pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.MenuItem;
import br.com.velrerix.presentation.live.home.LiveHomeActivity;
import br.com.velrerix.xmission.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util3.DrawableLoader;

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.HomeMenuViewHolder> {

    public List<MenuItem> menuItems;
    public HomeMenuClickListener listener;
    /**
     * Turns the live marker on for the live item; it is changed through setLiveVisible so that
     * rows are redrawn.
     */
    public boolean liveVisible;

    public HomeMenuAdapter(List<MenuItem> menuItems, HomeMenuClickListener listener) {
        this.menuItems = menuItems;
        this.listener = listener;
    }

    public interface HomeMenuClickListener {
        void onMenuItemSelected(MenuItem menuItem);
    }

    @Override public int getItemCount() {
        return menuItems.size();
    }

    /**
     * The list length modulo 3 picks how the tail is handled. With remainder 0 every position
     * follows getSpanSize; with remainder 1 the last four get 4, 3, 6, 5; with remainder 2 the
     * last two get 6, 5. Only types 1 and 2 choose the large layout, so tail items always get the
     * small one. Example: 10 items give positions 0 to 5 from the pattern, large at 0 and 4, then
     * 4, 3, 6, 5 for positions 6 to 9.
     */
    @Override public int getItemViewType(int position) {
        int rest = getItemCount() % 3;

        if (rest == 0) {
            return getSpanSize(position);
        } else if (rest == 1) {
            if (position < getItemCount() - 4) {
                return getSpanSize(position);
            } else if (position == getItemCount() - 4) {
                return 4;
            } else if (position == getItemCount() - 3) {
                return 3;
            } else if (position == getItemCount() - 2) {
                return 6;
            } else {
                return 5;
            }
        } else {
            if (position < getItemCount() - 2) {
                return getSpanSize(position);
            } else if (position == getItemCount() - 2) {
                return 6;
            } else {
                return 5;
            }
        }
    }

    /**
     * Maps position modulo 6 onto a repeating pattern: remainders 0 to 4 give 2, 3, 5, 4, 1, and
     * the default 6 covers remainder 5. Nine items yield 2, 3, 5, 4, 1, 6, 2, 3, 5, so positions
     * 0, 4 and 6 get the large layout.
     */
    public final int getSpanSize(int position) {
        int spanSize = 6;
        int rest = position % 6;

        if (rest == 0) {
            spanSize = 2;
        } else if (rest == 4) {
            spanSize = 1;
        } else if (rest == 1) {
            spanSize = 3;
        } else if (rest == 2) {
            spanSize = 5;
        } else if (rest == 3) {
            spanSize = 4;
        }

        return spanSize;
    }

    /**
     * Rebinds all rows so the live marker on the matching item shows or hides with the new value.
     */
    public void setLiveVisible(boolean liveVisible) {
        this.liveVisible = liveVisible;
        notifyDataSetChanged();
    }

    @Override public void onBindViewHolder(HomeMenuViewHolder holder, int position) {
        MenuItem menuItem = menuItems.get(position);

        // Live
        if (menuItem.classActivity == LiveHomeActivity.class && liveVisible) {
            // The animation restarts on each bind of the live item; the else branch hides the
            // marker again on reused holders that show other items.
            holder.liveView.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.live_animation);
            holder.liveView.startAnimation(animation);
        } else {
            holder.liveView.setVisibility(View.GONE);
        }

        // External link
        if (menuItem.isExternalLink) {
            Context context = holder.externalLinkView.getContext();
            holder.externalLinkView.setVisibility(View.VISIBLE);
            // The tinted icon is set as the view's background, not as an image source.
            holder.externalLinkView.setBackground(DrawableLoader.getTintedDrawable(context, R.drawable.ic_open_external_app, R.color.secondary));
        } else {
            holder.externalLinkView.setVisibility(View.GONE);
        }

        holder.titleText.setText(menuItem.title);
        // image holds a drawable resource id.
        holder.icon.setImageResource(menuItem.image);

        holder.itemView.setOnClickListener(v -> onItemClicked(menuItem, v));
    }

    @NotNull @Override
    public HomeMenuViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View rootView;

        // viewType comes from getItemViewType, so only types 1 and 2 get the large layout.
        if (viewType == 1 || viewType == 2) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_bottom_navigation_grid_more_large, parent, false);
        } else {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_bottom_navigation_grid_more_small, parent, false);
        }

        return new HomeMenuViewHolder(rootView);
    }

    private void onItemClicked(MenuItem menuItem, View view) {
        listener.onMenuItemSelected(menuItem);
    }

    public static class HomeMenuViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView titleText;
        public TextView badgeText;
        public View liveView;
        public View externalLinkView;

        public HomeMenuViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.item_options_icon);
            titleText = itemView.findViewById(R.id.item_options_txt_title);
            badgeText = itemView.findViewById(R.id.item_home_more_txt_badge);
            liveView = itemView.findViewById(R.id.item_options_view_live);
            externalLinkView = itemView.findViewById(R.id.item_options_external_link);
        }
    }
}
