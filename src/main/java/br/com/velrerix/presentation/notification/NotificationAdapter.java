/*
 * Lists notifications in a RecyclerView through the normal-item hooks of BaseAdapter, whose
 * hideLoading is used when a page arrives. Pages are added with appendNotifications. Each row
 * shows the title, the content, a date reformatted from the server timestamp, and a status icon
 * driven by wasRead. Tapping a row reports it to the NotificationListener, marks it read in
 * memory, and toggles the message between a two-line preview and its full length.
 */
package br.com.velrerix.presentation.notification;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.Notification;
import br.com.velrerix.models.NotificationInfo;
import br.com.velrerix.xmission.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;

import recycler.BaseAdapter;

public class NotificationAdapter extends BaseAdapter {

    /**
     * Callback para ser chamado no click de uma notificação.
     */
    public interface NotificationListener {
        void onNotificationClicked(Notification notification);
    }

    // listener
    public NotificationListener listener;

    // data source
    public List<Notification> notifications;

    public NotificationAdapter(NotificationListener listener) {
        super();
        this.listener = listener;
        this.notifications = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        holder.itemView.getContext();
        Notification notification = notifications.get(position);
        NotificationInfo m = notification.notificationInfo;

        holder.titleText.setText(m.title);
        holder.messageText.setText(m.content);

        try {
            // sendDate must match the year-month-day plus time pattern. It is shown as
            // day/month/year, without the time.
            Date date = DateUtils.parseDate(m.sendDate, new String[]{"yyyy-MM-dd'T'HH:mm:ss"});
            holder.dateText.setText(DateFormatUtils.format(date, "dd/MM/yyyy"));
        } catch (Exception e) {
            /* ignore */
        }

        // The status icon is visible for read notifications and removed from layout for unread
        // ones.
        holder.statusImage.setVisibility(notification.wasRead ? View.VISIBLE : View.GONE);

        // click on item
        holder.itemView.setOnClickListener(view -> onNotificationClick(notification, position, holder, view));
    }

    /**
     * The listener runs before wasRead is set, so NotificationListActivity still sees an unread
     * notification and sends its read update to the server. Reversing these steps would skip that
     * update.
     */
    private void onNotificationClick(Notification notification, int position, NotificationViewHolder notificationViewHolder, View view) {
        listener.onNotificationClicked(notification);
        notification.wasRead = true;
        notifications.set(position, notification);
        notificationViewHolder.statusImage.setVisibility(View.VISIBLE);
        // An END ellipsis marks the collapsed state. A collapsed message expands to at most 1000
        // lines without an ellipsis, and an expanded one goes back to two lines ending in an
        // ellipsis.
        if (notificationViewHolder.messageText.getEllipsize() == TextUtils.TruncateAt.END) {
            notificationViewHolder.messageText.setEllipsize(null);
            notificationViewHolder.messageText.setMaxLines(1000);
        } else {
            notificationViewHolder.messageText.setEllipsize(TextUtils.TruncateAt.END);
            notificationViewHolder.messageText.setMaxLines(2);
        }
    }

    @Override
    public int getNormalItemCount() {
        return notifications.size();
    }

    /**
     * view holder
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView messageText;
        public TextView dateText;
        public ImageView statusImage;

        public NotificationViewHolder(View itemView) {
            super(itemView);

            this.titleText = itemView.findViewById(R.id.item_notification_txt_title);
            this.messageText = itemView.findViewById(R.id.item_notification_txt_message);
            this.dateText = itemView.findViewById(R.id.item_notification_txt_date);
            this.statusImage = itemView.findViewById(R.id.item_notification_img_status);
        }
    }

    public void appendNotifications(List<Notification> notifications) {
        hideLoading();

        // When there is nothing loaded and nothing new, a full refresh is issued instead of an
        // empty range insert.
        if (this.notifications.isEmpty() && (notifications == null || notifications.isEmpty())) {
            notifyDataSetChanged();
        } else {
            // New items go after the existing ones, so the inserted range starts at the old size;
            // for example, 20 loaded plus 10 new notifies positions 20 to 29.
            int oldSize = this.notifications.size();
            this.notifications.addAll(notifications);

            notifyItemRangeInserted(oldSize, notifications.size());
        }
    }

    /**
     * Marks every loaded notification as read and redraws all rows. An empty list causes no
     * refresh.
     */
    public void markAllRead() {
        if (!notifications.isEmpty()) {
            int i = 0;
            for (Notification notification : notifications) {
                notification.wasRead = true;
                notifications.set(i, notification);
                i++;
            }
            notifyDataSetChanged();
        }
    }
}
