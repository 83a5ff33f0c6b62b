/*
 * Fills a settings subheader row from a wrapper. The wrapper's title goes into the date TextView
 * and its visibility value goes to the container. A tap on the container calls the holder with the
 * current wrapper. Setters raise dirty bits and request a rebind, and executeBindings takes and
 * clears them under the lock. Only invalidateAll raises the bit that attaches the listener.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.generated.callback.OnClickListener;

public class HolderSettingsSubheaderBindingImpl extends HolderSettingsSubheaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback50;

    public HolderSettingsSubheaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, with slot 0 cast to the container LinearLayout and slot 1 to the date
        // TextView. No id map is needed because both are found by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HolderSettingsSubheaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.date.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Sets the flags to just 0x4, so the first pass applies the current wrapper and installs
        // the click listener.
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
        // 22 maps to the wrapper and 6 to the holder. Other ids return false, and a mistyped value
        // throws ClassCastException.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.SettingsSubHeaderW) variable);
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
    public void setWrapper(@Nullable nl.vi.shared.wrapper.SettingsSubHeaderW Wrapper) {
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
        synchronized(this) {
            // No view depends on the holder, so bit 0x2 alone leaves executeBindings with nothing
            // to update.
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
            // The reset happens inside the lock so that a bit raised by a concurrent setter
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String wrapperTitle = null;
        // These defaults apply when the wrapper is null: the title stays null and the visibility
        // stays 0, which is View.VISIBLE.
        int wrapperVisibility = 0;
        nl.vi.shared.wrapper.SettingsSubHeaderW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;

        // Mask 0x5 is hit by a new wrapper or a full invalidate. Example: flags 0x2 give 0x2 & 0x5
        // = 0, so no getter is called.
        if ((dirtyFlags & 0x5L) != 0) {



                if (wrapper != null) {
                    // read wrapper.title
                    wrapperTitle = wrapper.getTitle();
                    // read wrapper.visibility
                    wrapperVisibility = wrapper.getVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The visibility is set directly first, and then the same value goes to the shared
            // adapter.
            this.container.setVisibility(wrapperVisibility);
            nl.vi.shared.base.binding.ViewBindingAdapters.setHeaderVisibility(this.container, wrapperVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, wrapperTitle);
        }
        // Only invalidateAll raises 0x4, so the listener is attached once and then reused.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(mCallback50);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // wrapper
        nl.vi.shared.wrapper.SettingsSubHeaderW wrapper = mWrapper;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // The null check uses the local copy. With no holder the tap is ignored, and a null
        // wrapper is still passed.
        holderJavaLangObjectNull = (holder) != (null);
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
