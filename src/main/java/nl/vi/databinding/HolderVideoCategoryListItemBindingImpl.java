/*
 * Binds a category list row to a wrapper object and a view holder. The wrapper's selected flag and
 * its item's title set the visibility and text of the row's views, and a click on the row goes to
 * the holder together with the current wrapper. Setters store a value, set a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the instance lock,
 * then updates only the views tied to the bits it found. Bit 0x1 marks the wrapper, 0x2 the holder
 * and 0x4 a full refresh from invalidateAll.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HolderVideoCategoryListItemBindingImpl extends HolderVideoCategoryListItemBinding implements nl.vi.generated.callback.OnClickListener.Listener {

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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // dirty flag
    private  long mDirtyFlags = -1L;
    
    public HolderVideoCategoryListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3; sViewsWithIds is null, so no view here is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4 , sIncludes, sViewsWithIds));
    }
    private HolderVideoCategoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the superclass's selected text view; slots 0, 1 and 3 are kept privately
        // as the root layout, the plain title view and the view at slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each mapped view has its tag reset to null once it has been picked up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.selected.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to attach the click listener and fill the views even before any
        // wrapper is set.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 or 0x2 bit is dropped; executeBindings
                // still refreshes the wrapper views because its 0x5 mask includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter or by invalidateAll still waits for
            // executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 22 goes to setWrapper and 6 goes to setHolder; any other id returns false so
        // the caller knows this layout does not take it, and a value of the wrong type fails the
        // cast with a ClassCastException.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.VideoCategoryListItemW) variable);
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
    public void setWrapper(@Nullable nl.vi.shared.wrapper.VideoCategoryListItemW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // The lock pairs with the snapshot in executeBindings, so a bit set while a pass is
            // running survives into the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // The holder bit matches neither mask in executeBindings, so a holder change alone
            // updates no view; clicks read mHolder when they happen and pick up the new holder
            // anyway.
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
            // Take and clear the pending bits in one locked step; anything set after this waits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Wrapper
        nl.vi.shared.wrapper.VideoCategoryListItemW Wrapper = mWrapper;
        // Holder
        nl.vi.shared.viewholder.BaseViewHolder Holder = mHolder;
        // Wrapper.selected
        boolean WrapperSelected = false;
        // Wrapper.item
        nl.vi.model.ICategory WrapperItem = null;
        // Wrapper.selected ? View.VISIBLE : View.GONE
        int WrapperSelectedViewVISIBLEViewGONE = 0;
        // Wrapper.item.title
        java.lang.String WrapperItemTitle = null;
        // Wrapper.selected ? View.GONE : View.VISIBLE
        int WrapperSelectedViewGONEViewVISIBLE = 0;

        // 0x5 covers a wrapper change (0x1) or a full refresh (0x4); for example, after only
        // setWrapper the flags are 0x1, so this block runs but the listener block below does not.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null wrapper leaves selected false and the title null, so the plain title view is
            // shown with a null title and the selected views are hidden.
            if (Wrapper != null) {
                // read Wrapper.selected
                WrapperSelected = Wrapper.isSelected();
                // read Wrapper.item
                WrapperItem = Wrapper.getItem();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(WrapperSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // read Wrapper.selected ? View.VISIBLE : View.GONE
            WrapperSelectedViewVISIBLEViewGONE = ((WrapperSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read Wrapper.selected ? View.GONE : View.VISIBLE
            WrapperSelectedViewGONEViewVISIBLE = ((WrapperSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


            if (WrapperItem != null) {
                // read Wrapper.item.title
                WrapperItemTitle = WrapperItem.getTitle();
            }
        }
        // Only a full refresh attaches the listener; later wrapper changes keep the same one.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(WrapperSelectedViewGONEViewVISIBLE);
            // Both title views receive the same text, and the visibility above decides which one
            // appears.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, WrapperItemTitle);
            this.mboundView3.setVisibility(WrapperSelectedViewVISIBLEViewGONE);
            this.selected.setVisibility(WrapperSelectedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selected, WrapperItemTitle);
        }
    }
    /**
     * Runs on a click of the root layout; sourceId is not checked because only one callback is
     * registered. With no holder the click is dropped; otherwise the holder receives the clicked
     * view and the wrapper, which may be null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Wrapper
        nl.vi.shared.wrapper.VideoCategoryListItemW Wrapper = mWrapper;
        // Holder
        nl.vi.shared.viewholder.BaseViewHolder Holder = mHolder;
        // Holder != null
        boolean HolderJavaLangObjectNull = false;

        HolderJavaLangObjectNull = (Holder) != (null);
        if (HolderJavaLangObjectNull) {

            Holder.onClick(callbackArg_0, Wrapper);
        }
    }
}
