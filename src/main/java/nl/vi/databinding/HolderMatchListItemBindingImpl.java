/*
 * Binds a match list row from a MatchListItemW wrapper, covering team icons and names, scores, the
 * live indicator, minute text, the favorite checkbox, the star and the row background. setWrapper
 * and setHolder mark dirty bits and request a rebind. When the wrapper or initial-bind bit is set,
 * executeBindings reads every wrapper and match value, null-guarding each level, then pushes them
 * to the views. Two click callbacks share _internalCallbackOnClick: source 1 from the row forwards
 * to the holder, and source 2 from the favorite container forwards to the wrapper. The ad
 * container is only located, never bound.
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
 * The Listener interface lets both OnClickListener instances call back into
 * _internalCallbackOnClick, each carrying its own source id.
 */
public class HolderMatchListItemBindingImpl extends HolderMatchListItemBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views listed here are located by id, and the value is the slot they take in the bindings
        // array, so the ad container lands at index 16.
        sViewsWithIds.put(R.id.adContainer, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final nl.vi.shared.widget.LivePulseView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback158;
    @Nullable
    private final android.view.View.OnClickListener mCallback157;

    public HolderMatchListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots, indexes 0 to 16: the bound views use 0 to 15 and the ad
        // container takes 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private HolderMatchListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass fields come from fixed slots: ad container 16, favorite 14 and minute 9.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        // Every view except the ad container has its tag cleared here.
        this.favorite.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (nl.vi.shared.widget.LivePulseView) bindings[8];
        this.mboundView8.setTag(null);
        this.minute.setTag(null);
        setRootTag(root);
        // listeners
        mCallback158 = new nl.vi.generated.callback.OnClickListener(this, 2);
        // Source ids tell the two listeners apart in the shared handler: 2 is attached to the
        // favorite container and 1 to the row.
        mCallback157 = new nl.vi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the all-ones initial value with flag 2 alone, so the first pass both
                // fills the views and attaches the row listener.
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
            setWrapper((nl.vi.shared.wrapper.MatchListItemW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.MatchListItemW Wrapper) {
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
            // 0x2 is outside the 0x5 and 0x4 masks, so changing the holder alone redraws nothing;
            // the row click reads mHolder when it fires.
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
        // Snapshot and clear happen under the lock, so a setter running on another thread during
        // this pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean matchStatusScoresDisplayScoresWrapperItemStatus = false;
        java.lang.String wrapperItemHomeId = null;
        boolean wrapperItemFavorite = false;
        int wrapperTeamHomeRegularVisibility = 0;
        int wrapperTeamHomeBoldVisibility = 0;
        java.lang.String wrapperItemStatus = null;
        nl.vi.shared.wrapper.MatchListItemW wrapper = mWrapper;
        int wrapperCheckboxVisibility = 0;
        android.graphics.drawable.Drawable wrapperBackgroundColor = null;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        int wrapperItemScoreAwayInt = 0;
        boolean matchStatusIsLiveWrapperItemStatus = false;
        nl.vi.model.IMatch wrapperItem = null;
        int wrapperCheckboxDrawable = 0;
        java.lang.String wrapperDisplayTime = null;
        java.lang.String wrapperItemScoreHomeAsString = null;
        int wrapperTeamAwayBoldVisibility = 0;
        int wrapperStarVisibility = 0;
        java.lang.String wrapperItemAwayId = null;
        java.lang.String wrapperItemScoreAwayAsString = null;
        java.lang.String wrapperItemHomeName = null;
        nl.vi.model.ITeam wrapperItemAway = null;
        int wrapperTeamAwayRegularVisibility = 0;
        nl.vi.model.ITeam wrapperItemHome = null;
        java.lang.String wrapperItemAwayName = null;
        int wrapperItemScoreHomeInt = 0;
        boolean wrapperCheckboxEnabled = false;

        // 0x5 joins the wrapper bit and the initial-bind bit; e.g. flags 0x3 after setting both
        // variables give 0x3 & 0x5 = 0x1, so the row is redrawn.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null wrapper leaves every visibility int at 0 (View.VISIBLE), the checkbox
                // disabled, the checkbox drawable id 0 and the background drawable null.
                if (wrapper != null) {
                    // read wrapper.teamHomeBoldVisibility
                    wrapperTeamHomeBoldVisibility = wrapper.getTeamHomeBoldVisibility();
                    // read wrapper.teamAwayBoldVisibility
                    wrapperTeamAwayBoldVisibility = wrapper.getTeamAwayBoldVisibility();
                    // read wrapper.displayTime
                    wrapperDisplayTime = wrapper.getDisplayTime();
                    // read wrapper.checkboxEnabled
                    wrapperCheckboxEnabled = wrapper.isCheckboxEnabled();
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read wrapper.starVisibility
                    wrapperStarVisibility = wrapper.getStarVisibility();
                    // read wrapper.teamAwayRegularVisibility
                    wrapperTeamAwayRegularVisibility = wrapper.getTeamAwayRegularVisibility();
                    // read wrapper.backgroundColor
                    wrapperBackgroundColor = wrapper.getBackgroundColor();
                    // read wrapper.checkboxVisibility
                    wrapperCheckboxVisibility = wrapper.getCheckboxVisibility();
                    // read wrapper.checkboxDrawable
                    wrapperCheckboxDrawable = wrapper.getCheckboxDrawable();
                    // read wrapper.teamHomeRegularVisibility
                    wrapperTeamHomeRegularVisibility = wrapper.getTeamHomeRegularVisibility();
                }


                // A null item keeps both scores at 0 and the status null; otherwise e.g. scoreHome
                // 3 and scoreAway 1 become the texts "3" and "1" just below.
                if (wrapperItem != null) {
                    // read wrapper.item.favorite
                    wrapperItemFavorite = wrapperItem.isFavorite();
                    // read wrapper.item.scoreHome
                    wrapperItemScoreHomeInt = wrapperItem.getScoreHome();
                    // read wrapper.item.scoreAway
                    wrapperItemScoreAwayInt = wrapperItem.getScoreAway();
                    // read wrapper.item.status
                    wrapperItemStatus = wrapperItem.getStatus();
                    // read wrapper.item.away
                    wrapperItemAway = wrapperItem.getAway();
                    // read wrapper.item.home
                    wrapperItemHome = wrapperItem.getHome();
                }


                // read Integer.toString(wrapper.item.scoreHome)
                wrapperItemScoreHomeAsString = java.lang.Integer.toString(wrapperItemScoreHomeInt);
                // read Integer.toString(wrapper.item.scoreAway)
                wrapperItemScoreAwayAsString = java.lang.Integer.toString(wrapperItemScoreAwayInt);
                // read MatchStatus.displayScores(wrapper.item.status)
                matchStatusScoresDisplayScoresWrapperItemStatus = nl.vi.model.db.MatchStatus.displayScores(wrapperItemStatus);
                // read MatchStatus.isLive(wrapper.item.status)
                matchStatusIsLiveWrapperItemStatus = nl.vi.model.db.MatchStatus.isLive(wrapperItemStatus);


                // Each team is null-checked on its own, so a missing away team still lets the home
                // name and id through.
                if (wrapperItemAway != null) {
                    // read wrapper.item.away.id
                    wrapperItemAwayId = wrapperItemAway.getId();
                    // read wrapper.item.away.name
                    wrapperItemAwayName = wrapperItemAway.getName();
                }
                if (wrapperItemHome != null) {
                    // read wrapper.item.home.name
                    wrapperItemHomeName = wrapperItemHome.getName();
                    // read wrapper.item.home.id
                    wrapperItemHomeId = wrapperItemHome.getId();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The checkbox's button drawable, checked state, enabled state and visibility all come
            // from this one snapshot, so they are updated together.
            nl.vi.shared.base.binding.ViewBindingAdapters.setCheckBoxButton(this.favorite, wrapperCheckboxDrawable);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favorite, wrapperItemFavorite);
            this.favorite.setEnabled(wrapperCheckboxEnabled);
            this.favorite.setVisibility(wrapperCheckboxVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, wrapperBackgroundColor);
            // Shows or hides the container holding both score TextViews as a unit, following
            // MatchStatus.displayScores for the item status.
            this.mboundView10.setVisibility(nl.vi.shared.base.binding.ViewBindingAdapters.convertBooleanToVisibility(matchStatusScoresDisplayScoresWrapperItemStatus));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, wrapperItemScoreHomeAsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, wrapperItemScoreAwayAsString);
            // The container's listener is re-applied on every wrapper bind together with its
            // clickable flag, so disabling the checkbox also makes its container non-clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView13, mCallback158, wrapperCheckboxEnabled);
            this.mboundView15.setVisibility(wrapperStarVisibility);
            // Icons are keyed by team id, so a null id reaches the loader when a team is missing.
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.mboundView2, wrapperItemHomeId, 24);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.mboundView3, wrapperItemAwayId, 24);
            // Each team name is written into two TextViews, and the wrapper's regular and bold
            // visibilities decide which of the pair shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, wrapperItemHomeName);
            this.mboundView4.setVisibility(wrapperTeamHomeRegularVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, wrapperItemHomeName);
            this.mboundView5.setVisibility(wrapperTeamHomeBoldVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, wrapperItemAwayName);
            this.mboundView6.setVisibility(wrapperTeamAwayRegularVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, wrapperItemAwayName);
            this.mboundView7.setVisibility(wrapperTeamAwayBoldVisibility);
            // The pulse view's visibility follows MatchStatus.isLive for the item status, through
            // the shared boolean converter.
            this.mboundView8.setVisibility(nl.vi.shared.base.binding.ViewBindingAdapters.convertBooleanToVisibility(matchStatusIsLiveWrapperItemStatus));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minute, wrapperDisplayTime);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the initial-bind bit attaches the row listener; the instance is final, so later
            // binds leave it in place.
            this.mboundView1.setOnClickListener(mCallback157);
        }
    }
    // callbacks
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // wrapper != null
        boolean wrapperJavaLangObjectNull = false;
        // wrapper
        nl.vi.shared.wrapper.MatchListItemW wrapper = mWrapper;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // A source id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // row click
                holderJavaLangObjectNull = (holder) != (null);
                if (holderJavaLangObjectNull) {
                    // The holder receives the clicked row and the wrapper held at click time,
                    // which may be null.
                    holder.onClick(callbackArg_0, wrapper);
                }
                break;
            }
            case 2: {
                // favorite checkbox container click
                wrapperJavaLangObjectNull = (wrapper) != (null);
                if (wrapperJavaLangObjectNull) {
                    // The wrapper receives the favorite CheckBox rather than the clicked container
                    // view.
                    wrapper.onCheckboxSelected(favorite);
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
