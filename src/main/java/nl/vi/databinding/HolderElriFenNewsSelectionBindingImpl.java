/*
 * Binds an ElriFenNewsSelection wrapper to a layout with one ImageView and two TextViews, image,
 * title and body. setWrapper sets dirty bit 0x1 and schedules a rebind, while invalidateAll resets
 * the flags to 0x4. executeBindings takes and clears the flags under the lock and, when mask 0x5
 * matches, reads image, title and body from the wrapper. It then pushes the image string through
 * ImageBindingAdapters.loadArticleImage and the two strings into the TextViews. The holder
 * variable is only stored.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nl.vi.R;

public class HolderElriFenNewsSelectionBindingImpl extends HolderElriFenNewsSelectionBinding {

    /**
     * No included layouts and no id-located views, so all four bound views are found by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Four slots: 0 is the root LinearLayout, 1 the ImageView, 2 and 3 TextViews.
     */
    public HolderElriFenNewsSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderElriFenNewsSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 3, 1 and 2 in that order; its parameter order decides
        // which field each view becomes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags used to collect the views, then links this binding to the root view.
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.body.setTag(null);
        setRootTag(root);
        // Seeds the flags so the first pass writes all three views before a wrapper exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, which the 0x5 mask in executeBindings
                // accepts.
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
        // Id 22 casts to ElriFenNewsSelection and id 6 to BaseViewHolder; unknown ids return false
        // and change nothing.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.grid.ElriFenNewsSelection) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.grid.ElriFenNewsSelection Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // Example: flags 0x4 become 0x5, and 0x5 & 0x5 is non-zero, so one pass covers both
            // the reset and the new wrapper.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 22, then schedules executeBindings for later instead of
        // binding now.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        // Stores the holder only; nothing is marked dirty.
        this.mHolder = Holder;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps bits set by a concurrent
            // setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String wrapperImage = null;
        String wrapperTitle = null;
        String wrapperBody = null;
        nl.vi.shared.wrapper.grid.ElriFenNewsSelection wrapper = mWrapper;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null wrapper leaves all three strings null, and those nulls are still written to
            // the views below.
            if (wrapper != null) {
                wrapperImage = wrapper.getImage();
                wrapperTitle = wrapper.getTitle();
                wrapperBody = wrapper.getBody();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter receives the constant arguments true and 2 on each pass, alongside the
            // image string.
            nl.vi.shared.base.binding.ImageBindingAdapters.loadArticleImage(this.image, wrapperImage, true, 2);
            TextViewBindingAdapter.setText(this.title, wrapperTitle);
            TextViewBindingAdapter.setText(this.body, wrapperBody);
        }
    }

    /**
     * Replaced with 0x4 by invalidateAll during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
