/*
 * Implements the read-more row: the root LinearLayout becomes clickable and the TextView in slot 1
 * shows the wrapper's read-more text. Setting the wrapper raises bit 0x1 and setting the holder
 * raises bit 0x2, each followed by a property notification and a rebind request; invalidateAll
 * sets 0x4. executeBindings copies and clears the bits under the lock, sets the text when 0x1 or
 * 0x4 is set, and attaches the click listener only on 0x4. A click arrives in
 * _internalCallbackOnClick, which reads the holder and wrapper current at that moment.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HolderArchiveReadMoreBindingImpl extends HolderArchiveReadMoreBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes or id lookups: slot 0 holds the root and slot 1 the TextView.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HolderArchiveReadMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HolderArchiveReadMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new nl.vi.generated.callback.OnClickListener(this, 1);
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
            setWrapper((nl.vi.shared.wrapper.ArchiveReadmoreW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.ArchiveReadmoreW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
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
            // The copy and the reset happen together under the lock, so a setter running during
            // the bind sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.ArchiveReadmoreW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        java.lang.String wrapperReadMoreText = null;
        // Mask 0x5 joins the wrapper bit 0x1 and the invalidate bit 0x4. For example, after
        // setHolder alone the flags are 0x2, and 0x2 & 0x5 is 0, so the text is not rewritten.
        long dirtyFlagsAndBindingsAndMappedFlagsAndReadMeFlags = dirtyFlags & 0x5L;
        if (dirtyFlagsAndBindingsAndMappedFlagsAndReadMeFlags != 0) {

                // With a null wrapper the text stays null, and the TextView is still set with it.
                if (wrapper != null) {
                    // read wrapper.readMoreText
                    wrapperReadMoreText = wrapper.getReadMoreText();
                }
        }
        // The listener object never changes, so it is attached only on a full invalidate, which
        // the constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback124);
        }
        if (dirtyFlagsAndBindingsAndMappedFlagsAndReadMeFlags != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, wrapperReadMoreText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // wrapper
        nl.vi.shared.wrapper.ArchiveReadmoreW wrapper = mWrapper;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holderOnClickWrapper
        boolean holderOnClickWrapper = false;



        // A null holder makes the click do nothing; the wrapper is passed on even when it is null.
        holderOnClickWrapper = (holder) != (null);
        if (holderOnClickWrapper) {


            holder.onClick(callbackArg_0, wrapper);
        }
    }
}
