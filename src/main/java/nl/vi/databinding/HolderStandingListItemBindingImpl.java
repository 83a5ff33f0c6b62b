/*
 * Binds one league standings row on a clickable LinearLayout root: rank, team icon, team name, a
 * star and a live indicator, matches played, goal difference and points. The wrapper and holder
 * setters set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock, then walks from wrapper to item to team, checking for null at each level.
 * It converts the integer stats to text and writes all nine views. A click on the root goes
 * through mCallback33 to _internalCallbackOnClick, which passes the clicked view and the current
 * wrapper to the holder.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Serves as the target of the shared OnClickListener built in the constructor, which calls back
 * into _internalCallbackOnClick.
 */
public class HolderStandingListItemBindingImpl extends HolderStandingListItemBinding implements nl.vi.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public HolderStandingListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexed 0 to 8, one for each view the private constructor casts; a view of
        // another type at any index fails its cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HolderStandingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used to find each view; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Marks the full-refresh bit, so the first executeBindings sets the listener and every
        // wrapper-driven view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits, because 0x4 is included in both the 0x5
                // data mask and the 0x4 listener mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the holder bit 0x2, which no view binding
            // checks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 and 6 match the ids the setters pass to notifyPropertyChanged. An unknown id returns
        // false and changes nothing. A value of the wrong type fails the cast.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.StandingBaseW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.StandingBaseW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // 0x1 lies within the 0x5 mask, so the next pass reads every wrapper, item and team
            // value again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // 0x2 is outside both masks in executeBindings, so setting a holder rewrites no view;
            // clicks read mHolder directly.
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
        // Taking and zeroing the flags in one locked step means bits set by a setter during this
        // pass trigger another pass rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable wrapperBackground = null;
        java.lang.String wrapperItemGoaldifference = null;
        java.lang.String wrapperItemTeamId = null;
        java.lang.String wrapperItemTeamName = null;
        java.lang.String integerToStringWrapperItemMatchesPlayed = null;
        java.lang.String integerToStringWrapperItemPoints = null;
        java.lang.String integerToStringWrapperItemRank = null;
        // With no wrapper, both indicator visibilities stay 0 (View.VISIBLE) and the background
        // stays null.
        int wrapperStarVisibility = 0;
        int wrapperLiveVisibility = 0;
        int wrapperItemMatchesPlayed = 0;
        int wrapperItemPoints = 0;
        int wrapperItemRank = 0;
        nl.vi.model.ITeam wrapperItemTeam = null;
        nl.vi.shared.wrapper.StandingBaseW wrapper = mWrapper;
        nl.vi.model.IStanding wrapperItem = null;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;

        if ((dirtyFlags & 0x5L) != 0) {

                if (wrapper != null) {
                    // read Wrapper.starVisibility
                    wrapperStarVisibility = wrapper.getStarVisibility();
                    // read Wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read Wrapper.background
                    wrapperBackground = wrapper.getBackground();
                    // read Wrapper.liveVisibility
                    wrapperLiveVisibility = wrapper.getLiveVisibility();
                }

                // Skipped when the wrapper or its item is null; the three counters then stay 0 and
                // the team and goal difference stay null.
                if (wrapperItem != null) {
                    // read Wrapper.item.goaldifference
                    wrapperItemGoaldifference = wrapperItem.getGoaldifference();
                    // read Wrapper.item.matchesPlayed
                    wrapperItemMatchesPlayed = wrapperItem.getMatchesPlayed();
                    // read Wrapper.item.team
                    wrapperItemTeam = wrapperItem.getTeam();
                    // read Wrapper.item.points
                    wrapperItemPoints = wrapperItem.getPoints();
                    // read Wrapper.item.rank
                    wrapperItemRank = wrapperItem.getRank();
                }

                // These conversions run outside the null checks. With a null wrapper or item,
                // rank, points and matches played each show "0". With rank 3, points 7 and 5
                // matches played, the texts are "3", "7" and "5".
                integerToStringWrapperItemMatchesPlayed = java.lang.Integer.toString(wrapperItemMatchesPlayed);
                integerToStringWrapperItemPoints = java.lang.Integer.toString(wrapperItemPoints);
                integerToStringWrapperItemRank = java.lang.Integer.toString(wrapperItemRank);

                // A null team leaves id and name null, so loadTeamIcon receives a null id and the
                // name view receives null text.
                if (wrapperItemTeam != null) {
                    // read Wrapper.item.team.id
                    wrapperItemTeamId = wrapperItemTeam.getId();
                    // read Wrapper.item.team.name
                    wrapperItemTeamName = wrapperItemTeam.getName();
                }
        }
        // Only the full-refresh bit attaches the listener, so it is set on the first binding and
        // after each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, wrapperBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, integerToStringWrapperItemRank);
            // The icon is loaded by team id rather than by name, with 24 passed unchanged as the
            // third argument for every row.
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.mboundView2, wrapperItemTeamId, 24);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, wrapperItemTeamName);
            this.mboundView4.setVisibility(wrapperStarVisibility);
            this.mboundView5.setVisibility(wrapperLiveVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, integerToStringWrapperItemMatchesPlayed);
            // Goal difference is already a String on the item and is written as is, unlike the
            // three integer counts converted above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, wrapperItemGoaldifference);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, integerToStringWrapperItemPoints);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Wrapper
        nl.vi.shared.wrapper.StandingBaseW wrapper = mWrapper;
        // Holder != null
        boolean holderJavaLangObjectNull = false;
        // Holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;

        // A click with no holder does nothing. Otherwise the holder receives the clicked view and
        // the wrapper current at click time, possibly null.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {

            holder.onClick(callbackArg_0, wrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Wrapper
        flag 1 (0x2L): Holder
        flag 2 (0x4L): null
    flag mapping end*/
}
