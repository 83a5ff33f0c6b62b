/*
 * Binds a home-side lineup row. The root RelativeLayout gets one of two selector backgrounds, one
 * TextView shows the player name, and the number TextView shows the shirt number with
 * wrapper-controlled visibility. Setters mark dirty bits and request a rebind. executeBindings
 * snapshots the bits, redraws all three views when the wrapper or initial-bind bit is set, and
 * attaches the root click listener only on the initial bind. A root click goes through mCallback78
 * into _internalCallbackOnClick, which hands the view and the current wrapper to the holder.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

/**
 * Implementing the Listener interface lets the shared OnClickListener call back into
 * _internalCallbackOnClick with its source id.
 */
public class HolderMatchDetailLineupHomeBindingImpl extends HolderMatchDetailLineupHomeBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback78;

    public HolderMatchDetailLineupHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has size 3: index 0 is the root, 1 is the number TextView handed to
        // the superclass, and 2 is the player-name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HolderMatchDetailLineupHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.number.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new nl.vi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the all-ones initial value with flag 2 alone, which both the 0x5 and
                // the 0x4 checks in executeBindings accept, so the first pass fills the views and
                // attaches the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22: wrapper, 6: holder
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.BaseLineupW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.BaseLineupW Wrapper) {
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
            // Bit 0x2 lies outside both masks checked in executeBindings, so a new holder redraws
            // nothing; it still takes effect because the click handler reads mHolder when the
            // click happens.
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
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.BaseLineupW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        nl.vi.model.ILineup wrapperItem = null;
        boolean wrapperAlternativeBackground = false;
        int numberVisibility = 0;
        int wrapperItemShirtNumber = 0;
        java.lang.String numberTextInt = null;
        java.lang.String wrapperItemPlayerName = null;
        android.graphics.drawable.Drawable wrapperAlternativeBackgroundViewContextColorDrawableViewContextColorDrawable = null;

        // Example: a setWrapper call leaves 0x1, and 0x1 & 0x5 != 0, so the row is redrawn; a
        // setHolder call alone leaves 0x2, which fails this test.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null wrapper every value keeps its default: visibility 0 (View.VISIBLE),
                // no item, and the plain selector background.
                if (wrapper != null) {
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read wrapper.shirtNumberVisibility
                    numberVisibility = wrapper.getShirtNumberVisibility();
                    // read wrapper.alternativeBackground
                    wrapperAlternativeBackground = wrapper.isAlternativeBackground();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(wrapperAlternativeBackground) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // A null item leaves shirt number 0 and a null name, so the number view shows "0"
                // and the name view gets null text.
                if (wrapperItem != null) {
                    // read wrapper.item.shirtNumber
                    wrapperItemShirtNumber = wrapperItem.getShirtNumber();
                    // read wrapper.item.playerName
                    wrapperItemPlayerName = wrapperItem.getPlayerName();
                }

                // read wrapper.alternativeBackground ? @drawable/selector_list_item_alt : @drawable/selector_list_item
                wrapperAlternativeBackgroundViewContextColorDrawableViewContextColorDrawable = ((wrapperAlternativeBackground) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.selector_list_item_alt)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.selector_list_item)));
                // read Integer.toString(wrapper.item.shirtNumber)
                numberTextInt = java.lang.Integer.toString(wrapperItemShirtNumber);
        }
        // Example: shirt number 7 is turned into the text "7" before this block; the selector
        // drawable was resolved by AppCompatResources against the root's context.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, wrapperAlternativeBackgroundViewContextColorDrawableViewContextColorDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, wrapperItemPlayerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.number, numberTextInt);
            this.number.setVisibility(numberVisibility);
        }
        // Only the initial-bind bit attaches the listener; mCallback78 is final, so the same
        // instance stays in place across later binds.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback78);
        }
    }
    // callbacks
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // wrapper
        nl.vi.shared.wrapper.BaseLineupW wrapper = mWrapper;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // Source id 1 is the only id used in this class, so no switch is needed; a click before a
        // holder is set is dropped.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {


            // The wrapper passed is the one held at click time, which may be null.
            holder.onClick(callbackArg_0, wrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wrapper
        flag 1 (0x2L): holder
        flag 2 (0x4L): null
        flag 3 (0x8L): !wrapper.alternativeBackground
        flag 4 (0x10L): wrapper.alternativeBackground
    flag mapping end*/
}
