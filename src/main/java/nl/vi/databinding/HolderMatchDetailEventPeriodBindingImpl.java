/*
 * Binds one match-event period row: a RelativeLayout root that forwards clicks to a holder, and a
 * TextView showing a title computed from the wrapper's event item and match. The wrapper and
 * holder setters store their value, raise a dirty bit and ask for a rebind. executeBindings later
 * copies and clears those bits under the object lock and updates only the views tied to them. A
 * click reaches _internalCallbackOnClick through an OnClickListener built with source id 1, and
 * that method reads the holder and wrapper as they are at click time. mDirtyFlags is the state
 * shared by the setters, invalidateAll, hasPendingBindings and executeBindings.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HolderMatchDetailEventPeriodBindingImpl extends HolderMatchDetailEventPeriodBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings gets no included layouts and no id-to-slot table and fills
     * the two slots from the bound views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    // listeners
    private final android.view.View.OnClickListener mCallback156;

    /**
     * mapBindings walks the row and fills a two-slot array: slot 0 is the RelativeLayout and slot
     * 1 the TextView. The private constructor casts them by those indices.
     */
    public HolderMatchDetailEventPeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HolderMatchDetailEventPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's binding tag is cleared once mapBindings has captured the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback156 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4. That value matches both the 0x5 and the
        // 0x4 masks, so the first pass sets the title (null until a wrapper is set) and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 has no variable behind it. It is the only bit that reattaches the listener,
            // and it also matches the 0x5 text mask, so an invalidate refreshes the title as well.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets mDirtyFlags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the same ones passed to notifyPropertyChanged in the setters. An unknown id
        // returns false without touching state, and an object of the wrong type makes the cast
        // throw ClassCastException.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.MatchEventPeriodStartW) variable);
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
    public void setWrapper(@Nullable nl.vi.shared.wrapper.MatchEventPeriodStartW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // Worked example: after a pass the flags are 0, and setWrapper makes them 0x1. Since
            // 0x1 & 0x5 is nonzero the title is recomputed, but 0x1 & 0x4 is 0, so the listener is
            // not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x2 lies outside both masks in executeBindings, so a new holder changes no view.
            // It is read only when a click arrives.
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
        // Copying and zeroing under the lock means a setter running during the pass adds fresh
        // bits and schedules another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.MatchEventPeriodStartW wrapper = mWrapper;
        java.lang.String wrapperItemPeriodWrapperTitleWrapperMatch = null;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        nl.vi.model.IMatchEvent wrapperItem = null;
        nl.vi.model.IMatch wrapperMatch = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // If the wrapper is null, or its item is null, the title stays null and the
                // TextView is given null text.
                if (wrapper != null) {
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read wrapper.match
                    wrapperMatch = wrapper.getMatch();
                }


                if (wrapperItem != null) {
                    // read wrapper.item.getPeriodWrapperTitle(wrapper.match)
                    wrapperItemPeriodWrapperTitleWrapperMatch = wrapperItem.getPeriodWrapperTitle(wrapperMatch);
                }
        }
        // Only invalidateAll sets 0x4, so listener attachment happens on the first pass and after
        // explicit invalidation, never on a plain wrapper change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback156);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, wrapperItemPeriodWrapperTitleWrapperMatch);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        nl.vi.shared.wrapper.MatchEventPeriodStartW wrapper = mWrapper;
        // holder != null
        boolean holderJavaLangObjectNull;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;



        // A click before setHolder does nothing. The wrapper is passed as read, even when it is
        // null.
        holderJavaLangObjectNull = holder != null;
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
