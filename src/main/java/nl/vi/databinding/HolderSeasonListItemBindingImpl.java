/*
 * Binds one season row so that one of two presentations of the item's name shows. When the wrapper
 * reports selected, the plain name text is hidden and the selected text plus an extra view appear;
 * otherwise the reverse. Dirty bits follow the scheme 0x1 for the wrapper, 0x2 for the holder and
 * 0x4 for a full rebind. Clicks on the row go to the holder together with the current wrapper.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import nl.vi.generated.callback.OnClickListener;

public class HolderSeasonListItemBindingImpl extends HolderSeasonListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback15;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public HolderSeasonListItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views fill slots 0 to 3; slot 2 becomes the inherited selected field, and
        // the rest are kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderSeasonListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        // selected is assigned by the superclass constructor, so its tag can be cleared only after
        // super returns.
        this.selected.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation with 0x4 covers both the listener pass and the content pass
                // in executeBindings.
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
            setWrapper((nl.vi.shared.wrapper.SeasonListItemW) variable);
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
    public void setWrapper(@Nullable nl.vi.shared.wrapper.SeasonListItemW Wrapper) {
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
            // 0x2 is outside the 0x5 mask, so a holder change alone updates no view; the holder is
            // read on click.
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
            // Flags are taken and reset together under the lock, so bits set by a concurrent
            // setter are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.SeasonListItemW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        java.lang.String wrapperItemName = null;
        int wrapperSelectedViewVISIBLEViewGONE = 0;
        boolean wrapperSelected = false;
        int wrapperSelectedViewGONEViewVISIBLE1 = 0;
        nl.vi.model.ITournament wrapperItem = null;

        if ((dirtyFlags & 0x5L) != 0) {


                // With a null wrapper, selected stays false and the name stays null, so the row
                // shows the unselected arrangement with a null name text.
                if (wrapper != null) {
                    // read wrapper.selected
                    wrapperSelected = wrapper.isSelected();
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(wrapperSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read wrapper.selected ? View.VISIBLE : View.GONE
                wrapperSelectedViewVISIBLEViewGONE = ((wrapperSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read wrapper.selected ? View.GONE : View.VISIBLE
                wrapperSelectedViewGONEViewVISIBLE1 = ((wrapperSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                if (wrapperItem != null) {
                    // read wrapper.item.name
                    wrapperItemName = wrapperItem.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so it is attached only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: selected true makes mboundView1 GONE and both mboundView3 and selected
            // VISIBLE; false gives the reverse. Both text views get the same name, so switching
            // selection only changes visibility.
            this.mboundView1.setVisibility(wrapperSelectedViewGONEViewVISIBLE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, wrapperItemName);
            this.mboundView3.setVisibility(wrapperSelectedViewVISIBLEViewGONE);
            this.selected.setVisibility(wrapperSelectedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selected, wrapperItemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // wrapper
        nl.vi.shared.wrapper.SeasonListItemW wrapper = mWrapper;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // Wrapper and holder are read at click time; without a holder the click is ignored, while
        // a null wrapper is still forwarded.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {





            holder.onClick(callbackArg_0, wrapper);
        }
    }
}
