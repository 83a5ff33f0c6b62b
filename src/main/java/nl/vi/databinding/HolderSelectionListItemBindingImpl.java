/*
 * Binds one player row of the selection list. The wrapper supplies a background, and its item
 * supplies a country flag, the player name and five integer statistics that are shown as text.
 * Clicks on the inner layout go to the view holder with the current wrapper. The setters raise
 * bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits,
 * rewrites every view when 0x1 or 0x4 is set, and attaches the click listener only when 0x4 is
 * set. The holder's bit 0x2 drives no view update; the holder matters only when a click arrives.
 */
package nl.vi.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HolderSelectionListItemBindingImpl extends HolderSelectionListItemBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback47;

    public HolderSelectionListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the bindings array: two layouts, one image view and six text views, at
        // indexes 0 to 8, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HolderSelectionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new nl.vi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers every step: both the data mask 0x5 and the listener mask 0x4
                // include it.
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
        // 22 routes to setWrapper and 6 to setHolder, the same ids those setters notify with;
        // unknown ids return false.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.SelectionPlayerListItemW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.SelectionPlayerListItemW Wrapper) {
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
            // This requests a rebind, yet 0x2 lies outside both masks in executeBindings, so no
            // view changes; the click path picks up the holder directly from mHolder.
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
            // Clearing the flags inside the lock keeps bits set by a concurrent setter for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wrapperItemAppearancesToString = null;
        java.lang.String wrapperItemAssistsToString = null;
        java.lang.String wrapperItemGoalsToString = null;
        java.lang.String wrapperItemYellowCardsToString = null;
        java.lang.String wrapperItemRedCardsToString = null;
        nl.vi.shared.wrapper.SelectionPlayerListItemW wrapper = mWrapper;
        // The integer statistics start at 0, so a missing wrapper or item shows "0" in each count
        // field, while the name and flag stay null.
        int wrapperItemAppearances = 0;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        int wrapperItemAssists = 0;
        Drawable wrapperBackground = null;
        java.lang.String wrapperItemCountryFlag = null;
        int wrapperItemGoals = 0;
        int wrapperItemYellowCards = 0;
        java.lang.String wrapperItemPlayerName = null;
        nl.vi.model.ISelection wrapperItem = null;
        int wrapperItemRedCards = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // The background comes from the wrapper, not the item, so it still applies when
                // the item is null.
                if (wrapper != null) {
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read wrapper.background
                    wrapperBackground = wrapper.getBackground();
                }


                // Every statistic is read from the same item object within one pass.
                if (wrapperItem != null) {
                    // read wrapper.item.countryFlag
                    wrapperItemCountryFlag = wrapperItem.getCountryFlag();
                    // read wrapper.item.redCards
                    wrapperItemRedCards = wrapperItem.getRedCards();
                    // read wrapper.item.assists
                    wrapperItemAssists = wrapperItem.getAssists();
                    // read wrapper.item.playerName
                    wrapperItemPlayerName = wrapperItem.getPlayerName();
                    // read wrapper.item.goals
                    wrapperItemGoals = wrapperItem.getGoals();
                    // read wrapper.item.appearances
                    wrapperItemAppearances = wrapperItem.getAppearances();
                    // read wrapper.item.yellowCards
                    wrapperItemYellowCards = wrapperItem.getYellowCards();
                }


                // String.valueOf turns each int into its decimal text; for example, 3 goals become
                // "3", and a missing item gives "0".
                wrapperItemRedCardsToString = java.lang.String.valueOf(wrapperItemRedCards);
                wrapperItemAssistsToString = java.lang.String.valueOf(wrapperItemAssists);
                wrapperItemGoalsToString = java.lang.String.valueOf(wrapperItemGoals);
                wrapperItemAppearancesToString = java.lang.String.valueOf(wrapperItemAppearances);
                wrapperItemYellowCardsToString = java.lang.String.valueOf(wrapperItemYellowCards);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The inner layout at index 1, not the root, gets the background; it is also the view
            // that receives clicks below.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, wrapperBackground);
            // The flag string goes to the loadCountryFlag adapter, which receives null when there
            // is no item.
            nl.vi.shared.base.binding.ImageBindingAdapters.loadCountryFlag(this.mboundView2, wrapperItemCountryFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, wrapperItemPlayerName);
            // Text views 4 to 8 show appearances, assists, goals, yellow cards and red cards in
            // that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, wrapperItemAppearancesToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, wrapperItemAssistsToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, wrapperItemGoalsToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, wrapperItemYellowCardsToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, wrapperItemRedCardsToString);
        }
        // The listener is set only on a full invalidation; wrapper or holder changes do not touch
        // it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback47);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        nl.vi.shared.wrapper.SelectionPlayerListItemW wrapper = mWrapper;
        // Copying the fields into locals keeps one wrapper and holder pair for this click.
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        holderJavaLangObjectNull = (holder) != (null);
        // A null holder drops the click; a null wrapper is still forwarded as is.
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
