/*
 * Shows a name and a value, read from a BasePlayerPassportW wrapper, in two text views inside a
 * PercentRelativeLayout. setWrapper stores the wrapper, sets bit 0x1 and schedules a rebind.
 * executeBindings then reads getAttributeName and getAttributeValue and writes them with the
 * standard text adapter. The holder is stored, but no view reads it.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HolderPlayerAttributeBindingImpl extends HolderPlayerAttributeBinding {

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
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public HolderPlayerAttributeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: the root at index 0 and the two text views at 1 and 2; no view is
        // handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderPlayerAttributeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a first full pass because executeBindings tests the mask
                // 0x5, which covers both this bit and the wrapper bit.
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
        // variable ids: 22 = wrapper, 6 = holder
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.BasePlayerPassportW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.BasePlayerPassportW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // OR keeps bits already pending; example: with flags at 0 this gives 0x1, and 0x1 &
            // 0x5 is nonzero, so the next pass rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        // Unlike setWrapper, no bit is set and no rebind is requested; bit 0x2 lies outside the
        // 0x5 mask anyway.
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
        java.lang.String wrapperAttributeName = null;
        nl.vi.shared.wrapper.BasePlayerPassportW wrapper = mWrapper;
        java.lang.String wrapperAttributeValue = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null wrapper leaves both strings null, and the two text views are then given
                // null rather than keeping their old values.
                if (wrapper != null) {
                    // read wrapper.getAttributeName()
                    wrapperAttributeName = wrapper.getAttributeName();
                    // read wrapper.getAttributeValue()
                    wrapperAttributeValue = wrapper.getAttributeValue();
                }
        }
        // Reads finish before any view is touched; the writes run under the same 0x5 test, so a
        // pass with only 0x2 set changes nothing.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, wrapperAttributeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, wrapperAttributeValue);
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
