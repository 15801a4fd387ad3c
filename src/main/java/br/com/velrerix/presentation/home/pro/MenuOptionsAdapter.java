/*
 * Shows a list of MenuItem entries as RecyclerView rows, each with an icon, a title, a live
 * indicator and a right-hand icon. Two values kept outside the list change how particular rows
 * look. showLive affects the row that opens LiveHomeActivity, and notificationCount affects the
 * row that opens NotificationListActivity. Their setters make every row rebind. A tap on a row is
 * passed to the OnOptionClickListener given to the constructor.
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

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.MenuItem;
import br.com.velrerix.presentation.live.home.LiveHomeActivity;
import br.com.velrerix.presentation.notification.NotificationListActivity;
import br.com.velrerix.xmission.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util3.DrawableLoader;

public class MenuOptionsAdapter extends RecyclerView.Adapter<MenuOptionsAdapter.OptionViewHolder> {

    public List<MenuItem> items;
    public MenuOptionsAdapter.OnOptionClickListener listener;
    /**
     * Only matters for the row whose classActivity is LiveHomeActivity; other rows always hide the
     * live indicator.
     */
    public boolean showLive;
    /**
     * Added to the notification row's title when positive, so a title "Notices" with a count of 3
     * shows "Notices (3)".
     */
    public int notificationCount;

    public interface OnOptionClickListener {
        void onOptionClick(MenuItem menuItem);
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView titleView;
        public View liveView;
        public ImageView rightIcon;

        public OptionViewHolder(View v) {
            super(v);

            icon = v.findViewById(R.id.item_options_icon);
            titleView = v.findViewById(R.id.item_options_txt_title);
            liveView = v.findViewById(R.id.item_options_view_live);
            rightIcon = v.findViewById(R.id.item_options_img_right);
        }
    }

    public MenuOptionsAdapter(List<MenuItem> items, MenuOptionsAdapter.OnOptionClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setShowLive(boolean showLive) {
        this.showLive = showLive;
        // Rebinds every row, because the adapter does not track which position holds the live row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull MenuOptionsAdapter.OptionViewHolder holder, int position) {
        final MenuItem item = items.get(position);

        // Compares Class objects by identity. A count of 0 or below leaves the plain title.
        if (item.classActivity == NotificationListActivity.class && notificationCount > 0) {
            holder.titleView.setText(String.format("%s (%d)", item.title, notificationCount));

        } else {
            holder.titleView.setText(item.title);
        }

        // The animation starts again each time this row is bound while showLive is true.
        if (item.classActivity == LiveHomeActivity.class && showLive) {
            holder.liveView.setVisibility(View.VISIBLE);

            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.live_animation);
            holder.liveView.startAnimation(animation);

        } else {
            // Recycled holders may still have the indicator visible from an earlier live row, so
            // every other case hides it here.
            holder.liveView.setVisibility(View.GONE);
        }

        Context context = holder.rightIcon.getContext();

        // External links get the unmodified open-external icon. Other rows get the right arrow
        // tinted with the secondary colour.
        if (item.isExternalLink) {
            holder.rightIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_open_external_app));

        } else {
            holder.rightIcon.setImageDrawable(DrawableLoader.loadTinted(context, R.drawable.ic_arrow_right, R.color.secondary));
        }

        holder.icon.setImageResource(item.image);
        // The lambda captures the item bound at this moment, so a recycled holder reports its
        // current item.
        holder.itemView.setOnClickListener(v -> onOptionClick(item, v));
    }

    private void onOptionClick(MenuItem item, View v) {
        this.listener.onOptionClick(item);
    }

    @Override
    public MenuOptionsAdapter.OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_options, parent, false);
        return new MenuOptionsAdapter.OptionViewHolder(v);
    }

    public void setNotificationCount(int notificationCount) {
        // Notifies only on a real change, so repeated calls with the same count cause no rebind.
        if (this.notificationCount != notificationCount) {
            this.notificationCount = notificationCount;
            notifyDataSetChanged();
        }
    }
}
