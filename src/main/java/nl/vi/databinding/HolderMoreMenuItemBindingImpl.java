/*
 * Binds a menu row with two indexed views, a LinearLayout root and a TextView, to a MoreMenuItemW
 * wrapper and a BaseViewHolder. The setters store a value, set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes the
 * wrapper's background and name to the views. Clicks on the root reach _internalCallbackOnClick
 * through mCallback39, which passes the view and the current wrapper to the holder, so the holder
 * matters only when a click happens.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class HolderMoreMenuItemBindingImpl extends HolderMoreMenuItemBinding implements nl.vi.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Bit 0x1 marks the wrapper as changed, 0x2 the holder and 0x4 a full rebind; the
     * constructor's invalidateAll replaces the starting -1L with 4.
     */
    private long mDirtyFlags = -1L;

    public HolderMoreMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array with the layout's views by index: slot 0 is the root
        // LinearLayout and slot 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HolderMoreMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 is passed because no observable fields are tracked, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags are cleared once the views have been mapped, and setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new nl.vi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending 0x1 and 0x2 bits are dropped. That
                // loses nothing, because 4 & 0x5 is non-zero and the next pass still refreshes the
                // views and reattaches the listener.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; this layout has no included bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 goes to setWrapper and 6 to setHolder. Any other id returns false, so the caller
        // can tell the variable does not belong here. A value of the wrong type fails at the cast.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.MoreMenuItemW) variable);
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
    public void setWrapper(@Nullable nl.vi.shared.wrapper.MoreMenuItemW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // 0x1 alone makes the next pass re-read the background and name, since 0x1 & 0x5 is
            // non-zero; the listener is not reattached because 0x4 stays clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // 0x2 matches neither mask in executeBindings, so a new holder leaves the views
            // unchanged and only redirects later clicks.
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
        // The flags are copied and zeroed under the lock, so a setter that runs during the rest of
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.MoreMenuItemW wrapper = mWrapper;
        java.lang.String wrapperName = null;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        android.graphics.drawable.Drawable wrapperBackground = null;

        // With a null wrapper both locals stay null, and null is pushed to the background and the
        // text, replacing the previous item's values.
        if ((dirtyFlags & 0x5L) != 0) {

                if (wrapper != null) {
                    // read wrapper.background
                    wrapperBackground = wrapper.getBackground();
                    // read wrapper.name
                    wrapperName = wrapper.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, wrapperBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, wrapperName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Wrapper
        nl.vi.shared.wrapper.MoreMenuItemW wrapper = mWrapper;
        // Holder != null
        boolean holderJavaLangObjectNull = false;
        // Holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;



        // The holder is read at click time. With no holder the click is dropped, while a null
        // wrapper is still forwarded.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {




            holder.onClick(callbackArg_0, wrapper);
        }
    }

}
