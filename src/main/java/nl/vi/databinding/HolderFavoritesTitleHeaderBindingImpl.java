/*
 * Binds the favorites header: the wrapper supplies the title text and the visibility of a second
 * text view that acts as a pick button, and the holder receives that button's clicks. Setters
 * store a variable, set a dirty bit (0x1 wrapper, 0x2 holder, 0x4 full rebind) and request a
 * rebind. executeBindings snapshots and clears the bits under the lock and updates only the views
 * those bits cover. The fixed button text and its click listener are applied only in a full
 * rebind, while title and visibility follow wrapper changes.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HolderFavoritesTitleHeaderBindingImpl extends HolderFavoritesTitleHeaderBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;

    private long mDirtyFlags = -1L;

    public HolderFavoritesTitleHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root layout, 1 the title handed to the superclass,
        // and 2 the pick button kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderFavoritesTitleHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback99 = new nl.vi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so pending wrapper or holder bits are dropped. A 0x4
                // pass still rereads the wrapper, because the 0x5 test includes that bit.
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
            setWrapper((nl.vi.shared.wrapper.FavoritesHeaderW) variable);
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
    public void setWrapper(@Nullable nl.vi.shared.wrapper.FavoritesHeaderW Wrapper) {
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
            // When the holder is set alone it marks 0x2, which no branch of executeBindings tests;
            // the holder is read only when a click arrives.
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
        // Snapshot and clear happen together under the lock, so a bit set by a setter after this
        // point stays for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wrapperTitle = null;
        // Stays 0 when the wrapper is null, and 0 is View.VISIBLE, so a null wrapper shows the
        // button with a null title.
        int wrapperVisibility = 0;
        nl.vi.shared.wrapper.FavoritesHeaderW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;

        if ((dirtyFlags & 0x5L) != 0) {

                if (wrapper != null) {
                    // read wrapper.title
                    wrapperTitle = wrapper.getTitle();
                    // read wrapper.visibility
                    wrapperVisibility = wrapper.getVisibility();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The button label is a fixed string resource, so it is set only on a full rebind.
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView2, nl.vi.R.string.text_myvi_pick_btn);
            this.mboundView2.setOnClickListener(mCallback99);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setVisibility(wrapperVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, wrapperTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        nl.vi.shared.wrapper.FavoritesHeaderW wrapper = mWrapper;
        // holder != null
        boolean holderJavaLangObjectNull = false;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder1 = mHolder;



        holderJavaLangObjectNull = (holder1) != (null);
        // With no holder the click does nothing, and the wrapper read at click time is passed even
        // if it is null.
        if (holderJavaLangObjectNull) {



            holder1.onClick(callbackArg_0, wrapper);
        }
    }
}
