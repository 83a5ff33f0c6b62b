/*
 * Binds one TextView to the formatted date of a MatchDateHeaderW wrapper. Setters record what
 * changed as bits in mDirtyFlags and ask for a rebind. executeBindings later reads and clears that
 * mask under the object lock, then pushes the wrapper's formatted date into the view. The holder
 * is only stored: no view reads it, so setting it marks nothing dirty.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HolderMatchDateHeaderBindingImpl extends HolderMatchDateHeaderBinding {

    /**
     * Both tables stay null, so mapBindings has no included layouts and no id-only views to
     * collect.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HolderMatchDateHeaderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one tagged view, so the array holds just bindings[0], the date
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HolderMatchDateHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clearing the tag drops the mapping marker from the view. setRootTag then links the root
        // view back to this binding.
        this.date.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind everything, replacing the all-ones starting value of the
        // mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. The 0x4 bit alone already passes the 0x5 test in
                // executeBindings, so the date is reread.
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
        // 22: wrapper
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.MatchDateHeaderW) variable);
        }
        // 6: holder
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWrapper(@Nullable nl.vi.shared.wrapper.MatchDateHeaderW Wrapper) {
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
        java.lang.String wrapperFormattedDate = null;
        nl.vi.shared.wrapper.MatchDateHeaderW wrapper = mWrapper;

        // 0x5 covers the wrapper bit (0x1) and invalidate-all (0x4). For example, after setWrapper
        // alone the mask is 0x1, and 0x1 & 0x5 = 0x1, so the date is reread and set.
        if ((dirtyFlags & 0x5L) != 0) {



                if (wrapper != null) {
                    // read wrapper.formattedDate
                    wrapperFormattedDate = wrapper.getFormattedDate();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null wrapper the text is set to null rather than left as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, wrapperFormattedDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wrapper
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
