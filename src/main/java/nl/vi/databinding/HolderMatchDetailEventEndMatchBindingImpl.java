/*
 * Fills a row made of a RelativeLayout root and one TextView, whose text comes from the string
 * resource text_match_timeline_end_label. No view here reads the wrapper or holder, so only the
 * all-bindings flag 0x4 drives executeBindings, and the setters only store their values.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;

public class HolderMatchDetailEventEndMatchBindingImpl extends HolderMatchDetailEventEndMatchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public HolderMatchDetailEventEndMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: the root at index 0 and the TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HolderMatchDetailEventEndMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-bits initial flags with 0x4, so the first pass sets the label text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.MatchEventEndMatchW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no flag is set and no rebind is requested, because nothing in
     * executeBindings reads the wrapper.
     */
    public void setWrapper(@Nullable nl.vi.shared.wrapper.MatchEventEndMatchW Wrapper) {
        this.mWrapper = Wrapper;
    }
    /**
     * Stores the holder the same way; no listener or view in this binding reads it.
     */
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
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
            mDirtyFlags = 0;
        }
        // The text is written only when bit 0x4 is set, which happens on the first pass and after
        // each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView1, R.string.text_match_timeline_end_label);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): all bindings (invalidateAll)
    flag mapping end*/
}
