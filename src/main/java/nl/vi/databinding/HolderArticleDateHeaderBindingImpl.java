/*
 * Implements the date-header row, whose root is the date TextView itself. The row shows the
 * wrapper's formatted date and passes the wrapper's visibility value to a project binding adapter.
 * setWrapper raises dirty bit 0x1, notifies and requests a rebind; invalidateAll sets 0x4;
 * setHolder only stores the holder. executeBindings copies and clears the bits under the lock, and
 * when 0x1 or 0x4 is set it reads both values from the wrapper and writes them to the view.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HolderArticleDateHeaderBindingImpl extends HolderArticleDateHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes or id lookups; the single slot holds the root TextView.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Every bit starts set, so the binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HolderArticleDateHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HolderArticleDateHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.date.setTag(null);
        setRootTag(root);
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
            setWrapper((nl.vi.shared.wrapper.ArticleDateHeaderW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.ArticleDateHeaderW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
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
            // Copying and resetting under one lock keeps a concurrent setWrapper's bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String wrapperFormattedDate = null;
        nl.vi.shared.wrapper.ArticleDateHeaderW wrapper = mWrapper;
        int wrapperVisibility = 0;
        // Mask 0x5 covers bit 0x1 from setWrapper and bit 0x4 from invalidateAll. For instance,
        // flags 0x4 give 0x4 & 0x5 = 0x4, so the view is refreshed even before any wrapper is set.
        long dirtyFlagsAndBindingsAndMappedFlagsAndReadMeFlags = dirtyFlags & 0x5L;
        if (dirtyFlagsAndBindingsAndMappedFlagsAndReadMeFlags != 0) {

                // With a null wrapper the date stays null and visibility keeps its int default of
                // 0, and both are still written.
                if (wrapper != null) {
                    // read wrapper.formattedDate
                    wrapperFormattedDate = wrapper.getFormattedDate();
                    // read wrapper.visibility
                    wrapperVisibility = wrapper.getVisibility();
                }
        }
        if (dirtyFlagsAndBindingsAndMappedFlagsAndReadMeFlags != 0) {

            // Both writes sit under the same mask check, so text and visibility are always updated
            // together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, wrapperFormattedDate);
            nl.vi.shared.base.binding.ViewBindingAdapters.setHeaderVisibility(this.date, wrapperVisibility);
        }
    }
}
