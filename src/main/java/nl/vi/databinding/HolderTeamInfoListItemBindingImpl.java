/*
 * Setters set bits in mDirtyFlags under the instance lock. executeBindings takes and clears them
 * and rewrites the three views when the wrapper changed or everything was invalidated. It installs
 * the row click listener only on a full invalidation. The listener reads mWrapper and mHolder at
 * click time, so later setter calls need no reinstall.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the row background, the competition name and the rank from the wrapper and sends clicks on
 * the whole row to the holder.
 */
public class HolderTeamInfoListItemBindingImpl extends HolderTeamInfoListItemBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings fills a 3-slot array: the root LinearLayout in slot 0 and the
     * two TextViews in slots 1 and 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the item's competition name.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the wrapper's rank text.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback144;

    /**
     * Bit 0x1 marks a wrapper change, 0x2 a holder change and 0x4 a full invalidation. The
     * starting -1 is replaced with 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HolderTeamInfoListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderTeamInfoListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing here is observed.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback144 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback144 exists, so the first pass, which carries bit 0x4, can install
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops pending bits. 0x4 matches both masks, so the next pass rebinds
                // the views and reinstalls the listener.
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
        // Id 22 sets the wrapper and id 6 the holder. Any other id returns false.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.TeamInfoListItemW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.TeamInfoListItemW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        // Neither mask in executeBindings (0x5 and 0x4) includes 0x2, so a new holder triggers a
        // pass but changes no view. It is used only when the row is clicked.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases exist, so field changes never request a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by a concurrent setter for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.TeamInfoListItemW wrapper = mWrapper;
        android.graphics.drawable.Drawable wrapperBackground = null;
        nl.vi.model.ITeamInfo wrapperItem = null;
        java.lang.String wrapperItemCompetitionName = null;
        java.lang.String wrapperRank = null;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;

        // 0x5 is 0x1 | 0x4. For example, after only setHolder the flags are 0x2, 0x2 & 0x5 is 0,
        // and the views are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                if (wrapper != null) {
                    // read wrapper.background
                    wrapperBackground = wrapper.getBackground();
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read wrapper.rank
                    wrapperRank = wrapper.getRank();
                }


                // A null item leaves the competition name null.
                if (wrapperItem != null) {
                    // read wrapper.item.competitionName
                    wrapperItemCompetitionName = wrapperItem.getCompetitionName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null wrapper, the background and both texts are set to null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, wrapperBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, wrapperItemCompetitionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, wrapperRank);
        }
        // Only a full invalidation installs the row listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback144);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The only source is id 1, the row. holder.onClick gets the clicked view and the current
        // wrapper, which may be null, and the call is skipped when no holder is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // wrapper
                nl.vi.shared.wrapper.TeamInfoListItemW wrapper = mWrapper;
                // holder
                nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
                // holder != null
                boolean holderJavaLangObjectNull = false;



                holderJavaLangObjectNull = (holder) != (null);
                if (holderJavaLangObjectNull) {




                    holder.onClick(callbackArg_0, wrapper);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): wrapper
        flag 1 (0x2L): holder
        flag 2 (0x4L): null
      flag mapping end*/
}
