/*
 * Feeds a RecyclerView with one row per story in the given list, building every row from a single
 * layout as a StoryViewHolder. The adapter keeps the context, settings, customization hook and
 * story callbacks it receives and hands them to the holder on every bind.
 */
package com.dorvolia.src.adapters.liveBlog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveren.dorvolia.R;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.StoryContent;
import com.dorvolia.src.model.local.VFSettings;

import java.util.ArrayList;
import java.util.List;

public class LiveBlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty list is replaced by the constructor argument, which is stored by reference, so
     * getItemCount and each bind read that list as it is at the time of the call.
     */
    private List<StoryContent> storyContents = new ArrayList<>();
    private Context context;
    private VFSettings settings;
    private VFCustomUIInterface customUIInterface;
    private StoryViewHolderInterface storyInterface;

    public LiveBlogAdapter(Context context, List<StoryContent> storyContents, VFSettings settings, VFCustomUIInterface customUIInterface, StoryViewHolderInterface storyViewHolderInterface) {
        this.context = context;
        this.storyContents = storyContents;
        this.settings = settings;
        this.customUIInterface = customUIInterface;
        this.storyInterface = storyViewHolderInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated with attachToRoot false because RecyclerView attaches rows itself;
        // the parent is still passed so that layout params resolve against it.
        return new StoryViewHolder(inflater.inflate(R.layout.row_story, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only StoryViewHolder rows.
        StoryViewHolder storyViewHolder = (StoryViewHolder) holder;
        storyViewHolder.setup(context, storyContents.get(position), customUIInterface, settings);
        storyViewHolder.setupStoryInterface(storyInterface);
    }

    @Override
    public int getItemCount() {
        return this.storyContents.size();
    }
}
