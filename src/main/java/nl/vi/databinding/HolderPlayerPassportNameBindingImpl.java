/*
 * Binds a player-name row. The wrapper's IPlayer item gives a match name for the single TextView,
 * and a click on the root LinearLayout goes to the BaseViewHolder with the current wrapper.
 * Setters set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits
 * under the lock and updates only what they cover, while the click path reads the fields directly
 * at click time.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HolderPlayerPassportNameBindingImpl extends HolderPlayerPassportNameBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // 0x1L: wrapper, 0x2L: holder, 0x4L: initial binding
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // holder callback
    @Nullable
    private final android.view.View.OnClickListener mCallback125;

    public HolderPlayerPassportNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 2 bound views, the root layout at index 0 and the name text at index
        // 1, cast in that order below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HolderPlayerPassportNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback125 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Replaces the all-bits-set start with 0x4. The first pass then attaches the listener, and
        // since 0x4 is inside the 0x5 mask, it also sets the name.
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
        // Accepts only ids 22 and 6 and returns false for any other. A value of the wrong type
        // fails its cast.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.PlayerPassportNameW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.PlayerPassportNameW Wrapper) {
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
            // No view depends on this bit, since executeBindings tests only 0x5 and 0x4. It does
            // make hasPendingBindings report true until the next pass.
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
            // Taking and clearing the bits under one lock keeps a bit set afterwards for the next
            // pass.
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.PlayerPassportNameW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        java.lang.String wrapperItemMatchName = null;
        nl.vi.model.IPlayer wrapperItem = null;

        // Example: after setWrapper the flags are 0x1, and 0x1 & 0x5 is nonzero, so the item and
        // its match name are read again.
        if ((dirtyFlags & 0x5L) != 0) {



                if (wrapper != null) {
                    // read Wrapper.item
                    wrapperItem = wrapper.getItem();
                }


                // A null wrapper or a null item leaves the match name null, and the TextView is
                // bound with null text.
                if (wrapperItem != null) {
                    // read Wrapper.item.matchName
                    wrapperItemMatchName = wrapperItem.getMatchName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only when 0x4 is present. A plain setWrapper pass, 0x1 & 0x4 = 0, leaves the
            // listener as it was.
            this.mboundView0.setOnClickListener(mCallback125);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, wrapperItemMatchName);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // wrapper
        nl.vi.shared.wrapper.PlayerPassportNameW wrapper = mWrapper;
        // holder != null
        boolean holderJavaLangObjectNull = false;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;



        holderJavaLangObjectNull = (holder) != (null);
        // Nothing happens on a click while the holder is null. Otherwise holder.onClick gets the
        // view and the wrapper, which may itself be null.
        if (holderJavaLangObjectNull) {


            holder.onClick(callbackArg_0, wrapper);
        }
    }
}
