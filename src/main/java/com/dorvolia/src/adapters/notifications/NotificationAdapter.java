/*
 * Shows one day's notifications, choosing per item between a regular row and a trending-article
 * row. getItemViewType makes the choice from whether the item carries trending data,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches by holder
 * class. Regular rows also report themselves to the callback as seen when bound.
 */
package com.dorvolia.src.adapters.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveren.dorvolia.R;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.NotificationData;
import com.dorvolia.src.model.local.VFSettings;

import java.util.List;

/**
 * Notifications of one day group; trending articles use their own row.
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only the trending value is tested, so any other view type gets the regular row.
     */
    private static final int VIEW_TYPE_NOTIFICATION = 0;
    private static final int VIEW_TYPE_TRENDING = 1;

    private Context context;
    private List<NotificationData> notifications;
    private NotificationViewHolderInterface notificationViewHolderInterface;
    private VFCustomUIInterface customUIInterface;
    private VFSettings settings;

    /**
     * The callbacks and settings are shared by every row and passed on to each holder's setup.
     */
    public NotificationAdapter(Context context, List<NotificationData> notifications, NotificationViewHolderInterface notificationViewHolderInterface, VFCustomUIInterface customUIInterface, VFSettings settings) {
        this.context = context;
        this.notifications = notifications;
        this.notificationViewHolderInterface = notificationViewHolderInterface;
        this.customUIInterface = customUIInterface;
        this.settings = settings;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_TRENDING) {
            return new TrendingNotificationViewHolder(inflater.inflate(R.layout.row_notification_trending, parent, false));
        }
        return new NotificationViewHolder(inflater.inflate(R.layout.row_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NotificationData data = notifications.get(position);
        // Dispatch is by holder class, which matches the view type chosen for the same position in
        // getItemViewType.
        if (holder instanceof TrendingNotificationViewHolder) {
            ((TrendingNotificationViewHolder) holder).setup(context, data.trending, notificationViewHolderInterface, customUIInterface, settings);
        } else {
            ((NotificationViewHolder) holder).setup(context, data, notificationViewHolderInterface, customUIInterface, settings);
            // A notification counts as seen once its row is shown.
            notificationViewHolderInterface.seenNotification(data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An item with non-null trending data becomes a trending row; e.g. a plain notification
        // with trending null gives 0.
        return notifications.get(position).trending != null ? VIEW_TYPE_TRENDING : VIEW_TYPE_NOTIFICATION;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }
}
