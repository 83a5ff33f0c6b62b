/*
 * Binds one match event, given as a wrapper object, onto a row of texts, visibilities and an icon,
 * and passes taps on its details area to a view holder. setWrapper and setHolder store their
 * value, set a bit in mDirtyFlags under the object lock and ask for a rebind. executeBindings then
 * takes and clears those bits, reads every wrapper and item value in one pass and writes them to
 * the views. The click listener is installed only on the all-bindings pass, and it reads the
 * holder and wrapper when a tap arrives.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;

public class HolderMatchDetailEventAwayBindingImpl extends HolderMatchDetailEventAwayBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.minute_container, 12);
    }
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback107;

    public HolderMatchDetailEventAwayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of view slots mapBindings fills, indices 0 to 12, which covers the
        // highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HolderMatchDetailEventAwayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views at slots 2, 3, 11, 1, 12, 9 and 6 go to the superclass as its view fields,
        // while slots 0, 4, 5, 7, 8 and 10 are kept here as private fields. The 0 means no
        // observable fields are tracked, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Each tag used to find a view is cleared once the view is held in a field; line and
        // minuteContainer, found by id, are skipped.
        this.details.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.minut.setTag(null);
        this.specialBold.setTag(null);
        this.specialRegular.setTag(null);
        setRootTag(root);
        // listeners
        mCallback107 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass: mDirtyFlags starts with every bit set, and this
        // replaces it with the all-bindings bit 0x4.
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
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.BaseMatchEventW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which lies inside the 0x5 mask, so the next pass rereads all wrapper values
     * and rewrites every text, visibility and the icon.
     */
    public void setWrapper(@Nullable nl.vi.shared.wrapper.BaseMatchEventW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which lies outside the 0x5 mask. For example, with only this bit set, 0x2 &
     * 0x5 is 0 and executeBindings touches no view. The new holder takes effect on the next tap,
     * because the click callback reads mHolder at that point.
     */
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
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
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int wrapperBoldSpecialVisibility = 0;
        java.lang.String wrapperPlayerName = null;
        int wrapperRegularSpecialVisibility = 0;
        java.lang.String wrapperAssistPlayerName = null;
        nl.vi.shared.wrapper.BaseMatchEventW wrapper = mWrapper;
        int wrapperBoldPlayerNameVisibility = 0;
        nl.vi.model.IMatchEvent wrapperItem = null;
        int wrapperRegularPlayerNameVisibility = 0;
        java.lang.String itemMatchMinute = null;
        android.graphics.drawable.Drawable itemIcon = null;
        int wrapperAssistVisibility = 0;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;

        // Mask 0x5 is the wrapper bit plus the all-bindings bit. With a null wrapper the locals
        // keep their defaults: the texts and icon stay null and every visibility stays 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {



                if (wrapper != null) {
                    // read wrapper.boldSpecialVisibility
                    wrapperBoldSpecialVisibility = wrapper.getBoldSpecialVisibility();
                    // read wrapper.playerName
                    wrapperPlayerName = wrapper.getPlayerName();
                    // read wrapper.regularSpecialVisibility
                    wrapperRegularSpecialVisibility = wrapper.getRegularSpecialVisibility();
                    // read wrapper.assistPlayerName
                    wrapperAssistPlayerName = wrapper.getAssistPlayerName();
                    // read wrapper.boldPlayerNameVisibility
                    wrapperBoldPlayerNameVisibility = wrapper.getBoldPlayerNameVisibility();
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read wrapper.regularPlayerNameVisibility
                    wrapperRegularPlayerNameVisibility = wrapper.getRegularPlayerNameVisibility();
                    // read wrapper.assistVisibility
                    wrapperAssistVisibility = wrapper.getAssistVisibility();
                }


                // A null item leaves the minute text and the icon background null, even when the
                // wrapper is present.
                if (wrapperItem != null) {
                    // read wrapper.item.matchMinute
                    itemMatchMinute = wrapperItem.getMatchMinute();
                    // read wrapper.item.icon
                    itemIcon = wrapperItem.getIcon();
                }
        }
        // Only the all-bindings bit installs the listener, so a wrapper change on its own does not
        // set it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.details.setOnClickListener(mCallback107);
        }
        // The player name goes to both mboundView5 and mboundView8. These take the regular and the
        // bold visibility respectively, shared with mboundView4 and mboundView7, so the wrapper's
        // values choose which style shows. specialBold and specialRegular receive only a
        // visibility here.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.icon, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, wrapperAssistPlayerName);
            this.mboundView10.setVisibility(wrapperAssistVisibility);
            this.mboundView4.setVisibility(wrapperRegularPlayerNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, wrapperPlayerName);
            this.mboundView5.setVisibility(wrapperRegularPlayerNameVisibility);
            this.mboundView7.setVisibility(wrapperBoldPlayerNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, wrapperPlayerName);
            this.mboundView8.setVisibility(wrapperBoldPlayerNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minut, itemMatchMinute);
            this.specialBold.setVisibility(wrapperBoldSpecialVisibility);
            this.specialRegular.setVisibility(wrapperRegularSpecialVisibility);
        }
    }

    /**
     * sourceId is not checked, since this binding creates one callback. Both fields are read at
     * tap time, so the latest setHolder and setWrapper values apply. A null holder drops the tap,
     * while a null wrapper is passed on as null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Wrapper
        nl.vi.shared.wrapper.BaseMatchEventW wrapper = mWrapper;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;



        // holder != null
        boolean holderJavaLangObjectNull = false;



        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {




            holder.onClick(callbackArg_0, wrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wrapper
        flag 1 (0x2L): holder
        flag 2 (0x4L): all bindings (invalidateAll)
    flag mapping end*/
}
