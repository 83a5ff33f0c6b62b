/*
 * Binds the no-events row. The constructor maps the layout's two views, creates one click callback
 * and invalidates everything, so the first executeBindings puts the click listener on the root and
 * the label text from a string resource. The wrapper and holder setters only set dirty bits and
 * request a rebind, and neither one feeds a view. A click arrives in _internalCallbackOnClick,
 * which forwards the clicked view and the current wrapper to the holder. mDirtyFlags is the shared
 * state: setters OR bits into it under the instance lock, and executeBindings takes and clears it
 * under the same lock.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.generated.callback.OnClickListener;
import nl.vi.shared.base.binding.TextAdapters;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.BaseItemWrapper;

public class HolderMatchDetailEventNoEventsBindingImpl extends HolderMatchDetailEventNoEventsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public HolderMatchDetailEventNoEventsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root looking for 2 views; with no includes and no id table, the
        // array holds only the tagged views, at indices 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HolderMatchDetailEventNoEventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag by which mapBindings located this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x4, the only bit whose branch installs the listener and the label; without it
        // the row stays blank and cannot be clicked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 or 0x2 bits are dropped; that costs
                // nothing here because executeBindings tests only 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value that exists before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 22 or 6 returns false to tell the caller this layout has no such
        // variable; a wrongly typed value for a known id fails the cast with ClassCastException.
        if (22 == variableId) {
            setWrapper((BaseItemWrapper) variable);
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
    public void setWrapper(@Nullable BaseItemWrapper Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // Bit 0x1 is recorded, but no branch in executeBindings reads it, so a new wrapper
            // leaves the views unchanged; the next click still sees the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x2 is likewise never read during binding; the holder matters only when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there are no observed fields whose change
        // could force a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and resetting it under the lock means a setter that runs at the
            // same moment adds its bit after the reset, so it triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseItemWrapper wrapper = mWrapper;
        BaseViewHolder holder = mHolder;

        // Only a full invalidation sets 0x4. For example, dirty 0x3 after both setters skips this
        // block, while 0x4 or 0x7 runs it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            TextAdapters.setText(this.mboundView1, R.string.text_match_timeline_no_events_label);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        BaseItemWrapper wrapper = mWrapper;
        // Both fields are read once into locals so that the null check and the call use the same
        // holder even if setHolder runs in between.
        BaseViewHolder holder = mHolder;
        // holder != null
        final boolean holderJavaLangObjectNull = (holder) != (null);



        // With no holder the click is ignored; the wrapper is not checked and may be passed as
        // null.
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
