/*
 * Binds the away substitution row. Three TextViews show the event item's sub-in name, sub-off name
 * and match minute, and the sub-in and sub-off texts forward clicks to the holder. Setters store a
 * variable, raise a dirty bit and request a rebind. executeBindings takes and clears the bits
 * under the lock, sets the texts when bit 0x1 or 0x4 is present, and attaches both listeners only
 * on 0x4. Two OnClickListener instances with source ids 1 and 2 route into
 * _internalCallbackOnClick, whose switch chooses between wrapper.getSubIn() and
 * wrapper.getSubOff().
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public class HolderMatchDetailEventSubAwayBindingImpl extends HolderMatchDetailEventSubAwayBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the five views that carry no binding expression fixed slots 4 to 8 in the array
        // mapBindings returns. Slots 0 to 3 go to the root and the three bound TextViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.minute_container, 5);
        sViewsWithIds.put(R.id.details, 6);
        sViewsWithIds.put(R.id.icons, 7);
        sViewsWithIds.put(R.id.imageView, 8);
    }
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    /**
     * The sub-in TextView at slot 2. Unlike minut and textView3, it is held only here and not
     * exposed by the parent class.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback139;
    /**
     * Source id 2, attached to textView3 for the sub-off click.
     */
    private final android.view.View.OnClickListener mCallback140;

    public HolderMatchDetailEventSubAwayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, covering slots 0 to 8 as laid out in sViewsWithIds and the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HolderMatchDetailEventSubAwayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order: details 6, divider 4, icons
        // 7, imageView 8, minut 1, minuteContainer 5, textView3 3. A wrong index binds the wrong
        // view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // minut and textView3 also carry bindings, so their tags are cleared alongside the two
        // private views.
        this.minut.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback139 = new nl.vi.generated.callback.OnClickListener(this, 1);
        mCallback140 = new nl.vi.generated.callback.OnClickListener(this, 2);
        // Sets the flags to 0x4, so the first pass writes all three texts (null while there is no
        // wrapper) and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x4, which matches both the text mask 0x5 and the listener mask 0x4,
            // so an invalidate redoes the whole row.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. A value of the wrong type makes the
        // cast throw.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.MatchEventSubW) variable);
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
    public void setWrapper(@Nullable nl.vi.shared.wrapper.MatchEventSubW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // Worked example: flags are 0 after a pass, and setWrapper makes them 0x1. Since 0x1 &
            // 0x5 is nonzero the texts are rewritten, while 0x1 & 0x4 is 0, so the listeners stay
            // as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x2 matches neither mask, so a new holder updates no view and is only read on
            // click.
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
            // Taking and zeroing the flags under the lock lets a setter that runs mid-pass
            // schedule a fresh rebind instead of losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.MatchEventSubW wrapper = mWrapper;
        java.lang.String wrapperItemSubInName = null;
        java.lang.String wrapperItemSubOffName = null;
        java.lang.String wrapperItemMatchMinute = null;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        nl.vi.model.IMatchEvent wrapperItem = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null wrapper, or a wrapper whose item is null, leaves all three strings null,
                // so each TextView receives null text.
                if (wrapper != null) {
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                }


                if (wrapperItem != null) {
                    // read wrapper.item.subInName
                    wrapperItemSubInName = wrapperItem.getSubInName();
                    // read wrapper.item.subOffName
                    wrapperItemSubOffName = wrapperItem.getSubOffName();
                    // read wrapper.item.matchMinute
                    wrapperItemMatchMinute = wrapperItem.getMatchMinute();
                }
        }
        // All three texts share one mask, so they are always refreshed together.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, wrapperItemSubInName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minut, wrapperItemMatchMinute);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, wrapperItemSubOffName);
        }
        // Only invalidateAll sets 0x4, so both listeners are attached on the first pass and after
        // explicit invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback139);
            this.textView3.setOnClickListener(mCallback140);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The id is the one each OnClickListener was built with. Any other id falls through the
        // switch and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                nl.vi.shared.wrapper.MatchEventSubW wrapper = mWrapper;
                // wrapper != null
                boolean wrapperJavaLangObjectNull = false;
                // holder != null
                boolean holderJavaLangObjectNull;
                // holder
                nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;



                // The click is dropped unless both holder and wrapper are set. Checking the
                // wrapper first keeps getSubIn from being called on null.
                holderJavaLangObjectNull = holder != null;
                wrapperJavaLangObjectNull = (wrapper) != (null);
                if (holderJavaLangObjectNull) {
                    if (wrapperJavaLangObjectNull) {




                        // read wrapper.subIn
                        holder.onClick(callbackArg_0, wrapper, wrapper.getSubIn());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                nl.vi.shared.wrapper.MatchEventSubW wrapper = mWrapper;
                // wrapper != null
                boolean wrapperJavaLangObjectNull = false;
                // holder != null
                boolean holderJavaLangObjectNull;
                // holder
                nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;



                // Same checks as the sub-in branch, but the holder receives wrapper.getSubOff().
                holderJavaLangObjectNull = holder != null;
                wrapperJavaLangObjectNull = (wrapper) != (null);
                if (holderJavaLangObjectNull) {
                    if (wrapperJavaLangObjectNull) {




                        // read wrapper.subOff
                        holder.onClick(callbackArg_0, wrapper, wrapper.getSubOff());
                    }
                }
                break;
            }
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
