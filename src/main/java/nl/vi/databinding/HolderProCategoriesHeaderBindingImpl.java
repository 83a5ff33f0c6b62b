/*
 * Binds the categories header row by caching the root LinearLayout and its one TextView, then
 * writing the fixed string resource text_categories_pro into that TextView through TextAdapters.
 * The wrapper and holder are stored, but executeBindings does not read them, so setting them marks
 * nothing dirty and schedules no rebind. The shared state is a single dirty-flag word guarded by
 * synchronized(this). invalidateAll sets bit 0x4 and requests a rebind, which leads to
 * executeBindings taking and clearing the flags.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public class HolderProCategoriesHeaderBindingImpl extends HolderProCategoriesHeaderBinding {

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
    @NonNull
    private final android.widget.TextView mboundView1;

    public HolderProCategoriesHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 2 views, with the root at index 0
        // and the TextView at index 1, and finds no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HolderProCategoriesHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once the views are found; setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first rebind so the header text is set even if no variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set because the header text depends on no variable.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a rebind is still owed; they are read under the same lock that
            // guards every write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 22 (wrapper) or 6 (holder) returns false, telling the caller that the
        // variable does not belong to this layout.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.BaseItemWrapper) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWrapper(@Nullable nl.vi.shared.wrapper.BaseItemWrapper Wrapper) {
        // Only stores the value, with no dirty bit or rebind, because executeBindings never uses
        // the wrapper.
        this.mWrapper = Wrapper;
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
            // The flags are copied and zeroed under the lock, so a change arriving during binding
            // sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // This is true only after invalidateAll (0x4 & 0x4 is non-zero), so the string is applied
        // once per full invalidation rather than on every rebind.
        if ((dirtyFlags & 0x4L) != 0) {
                nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView1, R.string.text_categories_pro);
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
