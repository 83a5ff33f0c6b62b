/*
 * Binds user rows from one of two sources: subscription records for following and follower lists,
 * or plain user objects for the muted list. The constructor that ran decides the source, since
 * only the muted one sets the user list, and both binding and counting check that list first. For
 * subscription records the holder also gets the date the follow or topic was created.
 */
package com.dorvolia.src.adapters.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveren.dorvolia.R;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.SubscriptionData;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.authentication.UserResponse;

import java.util.List;

/**
 * People (and topics) a user follows, their followers, or the users they muted.
 */
public class UserAdapter extends RecyclerView.Adapter<UserViewHolder> {

    private Context context;
    private List<SubscriptionData> subscriptions;
    /**
     * Set only by the muted-list constructor; when non-null it takes over from the subscription
     * list.
     */
    private List<UserResponse> users;
    private UserListType userListType;
    private VFCustomUIInterface customUIInterface;
    private VFSettings settings;
    private UserViewHolderInterface userViewHolderInterface;

    public UserAdapter(Context context, List<SubscriptionData> subscriptions, UserListType userListType, VFCustomUIInterface customUIInterface, VFSettings settings, UserViewHolderInterface userViewHolderInterface) {
        this.context = context;
        this.subscriptions = subscriptions;
        this.userListType = userListType;
        this.customUIInterface = customUIInterface;
        this.settings = settings;
        this.userViewHolderInterface = userViewHolderInterface;
    }

    /**
     * The muted users list.
     */
    public UserAdapter(Context context, List<UserResponse> users, VFCustomUIInterface customUIInterface, VFSettings settings) {
        this.context = context;
        this.users = users;
        this.userListType = UserListType.mute;
        this.customUIInterface = customUIInterface;
        this.settings = settings;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        // Assigned on every bind; the muted-list constructor leaves the callback null, so those
        // holders get null.
        holder.userInterface = userViewHolderInterface;
        if (users != null) {
            // Muted rows carry no action date (0) and no topic.
            holder.setup(context, userListType, 0, users.get(position), null, customUIInterface, settings);
            return;
        }
        SubscriptionData data = subscriptions.get(position);
        // The subscription's own date wins, then the topic's, and with neither 0 is passed; e.g. a
        // topic follow with no subscription date shows the topic's date.
        long actionDate = 0;
        if (data.subscription != null && data.subscription.dateCreated != null) {
            actionDate = data.subscription.dateCreated;
        } else if (data.topic != null && data.topic.dateCreated != null) {
            actionDate = data.topic.dateCreated;
        }
        holder.setup(context, userListType, actionDate, data.user, data.topic, customUIInterface, settings);
    }

    @Override
    public int getItemCount() {
        // Counts whichever source is in use.
        return users != null ? users.size() : subscriptions.size();
    }

    public enum UserListType {
        subscriptions,
        subscribers,
        mute
    }
}
