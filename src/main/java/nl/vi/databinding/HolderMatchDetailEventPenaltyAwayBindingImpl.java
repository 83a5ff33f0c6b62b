/*
 * Fills the away penalty row from a match event. executeBindings reads the wrapper's item and
 * copies its penalty score into minut, its player name into textView and its icon into the image
 * view's background. The constructor maps five views, builds one click callback and invalidates
 * everything, so the first pass both sets the click listener on the inner linear layout and writes
 * the three item values. The setters record dirty bits under the instance lock and request a
 * rebind. A click goes to the holder together with the current wrapper.
 */
package nl.vi.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.percentlayout.widget.PercentRelativeLayout;

import nl.vi.generated.callback.OnClickListener;
import nl.vi.model.IMatchEvent;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.BaseMatchEventW;

public class HolderMatchDetailEventPenaltyAwayBindingImpl extends HolderMatchDetailEventPenaltyAwayBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;

    public HolderMatchDetailEventPenaltyAwayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has five mapped views: indices 0, 1 and 3 are kept here, and indices 2 and 4
        // go up to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HolderMatchDetailEventPenaltyAwayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 becomes minut and index 2 becomes textView, so the argument order does not
        // follow the view order.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.minut.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, yet the 0x5 masks in executeBindings also match it, so the first
                // pass reads the item as well as installing the listener.
                mDirtyFlags = 0x4L;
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
        // Any id other than 22 or 6 returns false; a value of the wrong type for a known id fails
        // the cast.
        if (22 == variableId) {
            setWrapper((BaseMatchEventW) variable);
        }
        else if (6 == variableId) {
            setHolder((BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWrapper(@Nullable BaseMatchEventW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so a new wrapper makes the next pass read the
            // item again and rewrite all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x2 is outside every mask, so a new holder changes no view; it is read only when
            // a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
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
            // Snapshot and reset under the lock, so a bit set by a concurrent setter lands after
            // the reset and causes another pass.
            mDirtyFlags = 0;
        }
        BaseMatchEventW wrapper = mWrapper;
        java.lang.String wrapperItemPlayerName = null;
        Drawable wrapperItemIcon = null;
        java.lang.String wrapperItemPenaltyScore = null;
        BaseViewHolder holder = mHolder;
        IMatchEvent wrapperItem = null;

        // Mask 0x5 matches a wrapper change (0x1) or a full invalidation (0x4). For example, dirty
        // 0x2 alone skips all view work, while 0x1 or 0x4 runs it.
        if ((dirtyFlags & 0x5L) != 0) {



                // read wrapper.item
                wrapperItem = (wrapper != null) ? wrapper.getItem() : null;


                // With no wrapper or no item, all three values stay null and the views below
                // receive null, so old text and background are cleared rather than kept.
                if (wrapperItem != null) {
                    // read wrapper.item.playerName
                    wrapperItemPlayerName = wrapperItem.getPlayerName();
                    // read wrapper.item.icon
                    wrapperItemIcon = wrapperItem.getIcon();
                    // read wrapper.item.penaltyScore
                    wrapperItemPenaltyScore = wrapperItem.getPenaltyScore();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener goes on the linear layout at index 1, not on the root, so only that
            // area responds to clicks.
            this.mboundView1.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The penalty score goes into minut and the player name into textView, matching the
            // view roles set in the constructor.
            TextViewBindingAdapter.setText(this.minut, wrapperItemPenaltyScore);
            TextViewBindingAdapter.setText(this.textView, wrapperItemPlayerName);
            ViewBindingAdapter.setBackground(this.mboundView3, wrapperItemIcon);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        BaseMatchEventW wrapper = mWrapper;
        // Both fields are read once into locals so the null check and the call use the same
        // holder.
        BaseViewHolder holder = mHolder;
        // holder != null
        final boolean holderJavaLangObjectNull = (holder) != (null);



        // With no holder the click is dropped; the wrapper is passed unchecked and may be null.
        if (holderJavaLangObjectNull) {






            holder.onClick(callbackArg_0, wrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wrapper
        flag 1 (0x2L): holder
        flag 2 (0x4L): null
    flag mapping end*/
}
