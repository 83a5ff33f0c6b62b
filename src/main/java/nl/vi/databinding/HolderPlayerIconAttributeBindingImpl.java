/*
 * Binds one icon-attribute row. A PlayerPassportIconAttributeW supplies an icon, an attribute name
 * and an attribute value, shown in two TextViews and an ImageView. A click anywhere on the root
 * LinearLayout goes to the BaseViewHolder together with the current wrapper. Setters record what
 * changed as bits in mDirtyFlags and request a rebind, and executeBindings later takes and clears
 * those bits under the lock and updates only the views tied to them. The click path reads mWrapper
 * and mHolder at click time, so it sees the latest values even before a pending rebind has run.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HolderPlayerIconAttributeBindingImpl extends HolderPlayerIconAttributeBinding implements nl.vi.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // holder callback
    @Nullable
    private final android.view.View.OnClickListener mCallback69;

    public HolderPlayerIconAttributeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 4 bound views into an array, indexes 0 to 3, which the
        // private constructor casts in order to the root layout, name text, icon image and value
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderPlayerIconAttributeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable field is tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Replaces the all-bits-set starting value with 0x4 before the first pass. That pass then
        // attaches the listener and, because 0x4 also lies inside the 0x5 mask, fills the text and
        // image views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so earlier bits are dropped. 0x4 alone is enough
                // because executeBindings tests it for the listener and, through the 0x5 mask, for
                // all view content.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setHolder, even though a holder
            // change updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 22 and 6 are rejected with false. A value of the wrong type for either id
        // fails its cast with ClassCastException.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.PlayerPassportIconAttributeW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.PlayerPassportIconAttributeW Wrapper) {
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
            // executeBindings tests only the masks 0x5 and 0x4, so this bit alters no view. The
            // click handler reads mHolder directly instead.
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
            // Copying and clearing happen under one lock, so a bit set by a setter after this
            // point waits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.PlayerPassportIconAttributeW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        java.lang.String icon = null;
        java.lang.String attributeName = null;
        java.lang.String attributeValue = null;

        // Example: after setWrapper alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so all
        // three values are read again. A null wrapper leaves them null, and the views are bound
        // with null text and a null icon.
        if ((dirtyFlags & 0x5L) != 0) {



                if (wrapper != null) {
                    // read Wrapper.icon
                    icon = wrapper.getIcon();
                    // read Wrapper.attributeName
                    attributeName = wrapper.getAttributeName();
                    // read Wrapper.attributeValue
                    attributeValue = wrapper.getAttributeValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a pass that includes 0x4. A later setWrapper gives 0x1 & 0x4 = 0, so
            // the listener is not set again.
            this.mboundView0.setOnClickListener(mCallback69);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, attributeName);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadArticleImage(this.mboundView2, icon, false, 3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, attributeValue);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // wrapper
        nl.vi.shared.wrapper.PlayerPassportIconAttributeW wrapper = mWrapper;
        // holder != null
        boolean holderJavaLangObjectNull = false;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;



        // With a null holder the click does nothing. A null wrapper is still passed on when a
        // holder exists.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {


            holder.onClick(callbackArg_0, wrapper);
        }
    }
}
