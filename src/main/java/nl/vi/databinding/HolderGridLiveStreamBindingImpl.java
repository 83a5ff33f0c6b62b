/*
 * Binds the live-stream cell: it shows the stream item's title, hides the title when it is empty,
 * and sends taps on the title to the holder. Setting the wrapper or the holder sets a dirty bit
 * and schedules executeBindings, while isInitialised is only stored. The YouTube player and the
 * live icon are looked up but left untouched by the bindings.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;

public class HolderGridLiveStreamBindingImpl extends HolderGridLiveStreamBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have no binding expressions, so they are found by id and stored at slots
        // 2 and 3.
        sViewsWithIds.put(R.id.youtube_player_view, 2);
        sViewsWithIds.put(R.id.live_icon, 3);
    }
    // dirty flag bits: 0x1 wrapper, 0x2 holder, 0x8 initial bind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback72;

    public HolderGridLiveStreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 title, 2 player, 3 live icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderGridLiveStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (nl.vi.feature.livestream.LiveIconView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new nl.vi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the initial-bind bit is 0x8, not 0x4, so executeBindings tests the masks
                // 0x9 and 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22: wrapper, 6: holder, 8: isInitialised
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.grid.LiveStreamWrapper) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else if (8 == variableId) {
            // The cast accepts null, which setIsInitialised stores as is.
            setIsInitialised((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWrapper(@Nullable nl.vi.shared.wrapper.grid.LiveStreamWrapper Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // The holder bit lies outside 0x9 and 0x8, so it changes no view; the new holder is
            // read on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsInitialised(@Nullable java.lang.Boolean IsInitialised) {
        // Only the field changes: no dirty bit, notifyPropertyChanged or rebind follows, and
        // executeBindings never reads it, so no view reacts.
        this.mIsInitialised = IsInitialised;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a concurrent setter's bit is kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.grid.LiveStreamWrapper wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        boolean wrapperItemTitleEmpty = false;
        nl.vi.model.INewsGridItem wrapperItem = null;
        java.lang.String wrapperItemTitle = null;
        int titleVisibility = 0;

        // 0x9 covers the wrapper bit (0x1) and the initial-bind bit (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

                    if (wrapper != null) {
                        // read wrapper.item
                        wrapperItem = wrapper.item;
                    }
                    if (wrapperItem != null) {
                        // read wrapper.item.title
                        wrapperItemTitle = wrapperItem.getTitle();
                    }

                // isEmpty is also true for null; for example, a null wrapper leaves the title
                // null, which gives GONE.
                wrapperItemTitleEmpty = android.text.TextUtils.isEmpty(wrapperItemTitle);
            if((dirtyFlags & 0x9L) != 0) {
                if(wrapperItemTitleEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            if (wrapperItemTitleEmpty) {

            titleVisibility = android.view.View.GONE;
            }
            else {

            titleVisibility = android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener goes on the title, not the root, so only taps on a visible title reach
            // the holder.
            this.title.setOnClickListener(mCallback72);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Sets the text even when it is null, which clears the title left by an earlier bind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, wrapperItemTitle);
            this.title.setVisibility(titleVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        nl.vi.shared.wrapper.grid.LiveStreamWrapper wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderNotNull = false;

        holderNotNull = (holder) != (null);

        if (holderNotNull) {

            // The wrapper is passed as read and may be null.
            holder.onClick((callbackArg_0), wrapper);
        }
    }

}
