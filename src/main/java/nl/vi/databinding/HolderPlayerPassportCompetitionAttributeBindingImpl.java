/*
 * Fills a competition-attribute row. The wrapper gives an attribute name and an ICompetition item,
 * whose id selects the icon loaded into the ImageView and whose name fills the second TextView.
 * Only the inner LinearLayout, not the root PercentRelativeLayout, takes clicks, and each click
 * passes the current wrapper to the BaseViewHolder. Setters set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock and refreshes only the views
 * those bits cover.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HolderPlayerPassportCompetitionAttributeBindingImpl extends HolderPlayerPassportCompetitionAttributeBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // 0x1L: wrapper, 0x2L: holder, 0x4L: initial binding
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // holder callback
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    public HolderPlayerPassportCompetitionAttributeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 5 bound views, indexes 0 to 4, cast below in order: root layout,
        // attribute-name text, clickable LinearLayout, icon image, item-name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HolderPlayerPassportCompetitionAttributeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback119 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x4, so the first pass both fills the content under the 0x5 mask and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x4 alone already reaches every view, through
                // the 0x5 and 0x4 tests in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending for any bit, including 0x2 from setHolder, which no view depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 22 and 6 are accepted. Other ids return false, and a value of the wrong type
        // fails its cast with ClassCastException.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.PlayerPassportCompetitionAttributeW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.PlayerPassportCompetitionAttributeW Wrapper) {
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
            // Marks a rebind as pending, but executeBindings checks only 0x5 and 0x4, so a new
            // holder refreshes no view. Clicks read mHolder when they happen.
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
            // Read and clear happen under one lock, so a bit set after this point survives for the
            // next pass.
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.PlayerPassportCompetitionAttributeW wrapper = mWrapper;
        nl.vi.model.ICompetition wrapperItem = null;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        java.lang.String wrapperAttributeName = null;
        java.lang.String wrapperItemName = null;
        java.lang.String wrapperItemId = null;

        // Example: setWrapper alone leaves 0x1, and 0x1 & 0x5 = 0x1, so the wrapper and item are
        // read again. With setHolder alone, 0x2 & 0x5 = 0 and nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {



                if (wrapper != null) {
                    // read Wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read Wrapper.attributeName
                    wrapperAttributeName = wrapper.getAttributeName();
                }


                // Two-step null guard. A null wrapper leaves every value null. A wrapper whose
                // item is null still supplies the attribute name, while the icon id and item name
                // stay null.
                if (wrapperItem != null) {
                    // read Wrapper.item.id
                    wrapperItemId = wrapperItem.getId();
                    // read Wrapper.item.name
                    wrapperItemName = wrapperItem.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, wrapperAttributeName);
            // The item id, not its name, is what loadCompetitionIcon receives, with the same fixed
            // 24 on every row.
            nl.vi.shared.base.binding.ImageBindingAdapters.loadCompetitionIcon(this.mboundView3, wrapperItemId, 24);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, wrapperItemName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a pass that includes 0x4. Later wrapper changes give 0x1 & 0x4 = 0
            // and leave the listener in place.
            this.mboundView2.setOnClickListener(mCallback119);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // wrapper
        nl.vi.shared.wrapper.PlayerPassportCompetitionAttributeW wrapper = mWrapper;
        // holder != null
        boolean holderJavaLangObjectNull = false;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;



        // A null holder makes the click a no-op. Otherwise the clicked view and the current
        // wrapper, possibly null, go to holder.onClick.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {


            holder.onClick(callbackArg_0, wrapper);
        }
    }
}
