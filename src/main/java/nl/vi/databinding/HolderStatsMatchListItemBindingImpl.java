/*
 * Binds one match-list row layout to a MatchListItemW wrapper and a BaseViewHolder. Setters record
 * dirty bits and request a rebind. executeBindings later takes and clears those bits, reads team
 * names, scores, status and visibility values from the wrapper, and writes them into the views.
 * Two numbered click callbacks route the row click and the favorite-frame click back into
 * _internalCallbackOnClick, which forwards to the holder or the wrapper. The included ad binding
 * `add` is invalidated, given the lifecycle owner and executed along with this binding, and
 * mDirtyFlags is guarded by synchronizing on this.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the callback Listener lets both OnClickListener instances created in the
 * constructor call back into _internalCallbackOnClick with their source id.
 */
public class HolderStatsMatchListItemBindingImpl extends HolderStatsMatchListItemBinding  implements nl.vi.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 18 slots match the 18 passed to mapBindings. Slot 16 (the ad container) includes
        // holder_ad_square, whose binding is stored in slot 17 and later cast to
        // HolderAdSquareBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(16, 
            new String[] {"holder_ad_square"},
            new int[] {17},
            new int[] {nl.vi.R.layout.holder_ad_square});
        // With no id map, every view this class touches comes from the indexed bindings array
        // rather than a lookup by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row container: its background comes from wrapper.backgroundColor, and it carries the row
     * click listener (source id 1).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Score block, shown only when MatchStatus.displayScores returns true for the item status.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Frame around the favorite checkbox. It gets the source-id-2 click listener, clickable only
     * when wrapper.checkboxEnabled is true.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    /**
     * Star image, whose visibility is taken directly from wrapper.starVisibility.
     */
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
    /**
     * Live pulse indicator, visible only when MatchStatus.isLive returns true for the item status.
     */
    @NonNull
    private final nl.vi.shared.widget.LivePulseView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback37;
    /**
     * mCallback36 (source id 1) serves the row click and mCallback37 (source id 2) serves the
     * favorite frame click; the ids select the switch case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback36;

    public HolderStatsMatchListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 18-slot array from the inflated root, resolving the included ad
        // layout through sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HolderStatsMatchListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Only the included ad binding is watched, as
        // local field 0, matching the case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[16]
            , (nl.vi.databinding.HolderAdSquareBinding) bindings[17]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing each view's tag removes the binding markers once the views have been collected
        // into fields.
        this.adContainer.setTag(null);
        // Registers `add` as a child binding so that its changes reach onFieldChange and its
        // pending state counts in hasPendingBindings.
        setContainedBinding(this.add);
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
        mCallback37 = new nl.vi.generated.callback.OnClickListener(this, 2);
        mCallback36 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Sets the invalidate-all bit so the first executeBindings writes every view and installs
        // the row click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits rather than adding to them. That is enough
                // because both masks tested in executeBindings, 0xa and 0x8, include 0x8.
                mDirtyFlags = 0x8L;
        }
        // The included ad binding is invalidated too, so a full refresh reaches it.
        add.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the lock. The child binding is checked afterwards and outside
        // the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (add.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    @Override
    public void setWrapper(@Nullable nl.vi.shared.wrapper.MatchListItemW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // Bit 0x2 falls inside the 0xa mask, so the next executeBindings rereads every
            // wrapper-derived value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x4 is outside both masks tested in executeBindings, so a new holder changes no
            // view. The holder is only read when a row click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included ad binding so that its lifecycle-aware bindings
        // follow the same owner.
        this.add.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included ad binding, is observed. Every other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeAdd((nl.vi.databinding.HolderAdSquareBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdd(nl.vi.databinding.HolderAdSquareBinding AddSquareBinding, int fieldId) {
        // Field id 0 sets bit 0x1 and reports a change. That bit is tested by neither mask below,
        // but executeBindingsOn(add) runs on every pass anyway.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means that a setter called during the
        // view writes marks a new rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.MatchListItemW wrapper = mWrapper;
        android.graphics.drawable.Drawable wrapperBackgroundColor = null;
        java.lang.String wrapperMinuteDisplayTime = null;
        java.lang.String wrapperItemHomeId = null;
        int wrapperCheckboxDrawable = 0;
        java.lang.String wrapperItemAwayId = null;
        int wrapperStarVisibility = 0;
        int wrapperTeamHomeBoldVisibility = 0;
        boolean wrapperCheckboxEnabled = false;
        nl.vi.model.IMatch wrapperItem = null;
        nl.vi.model.ITeam wrapperItemHome = null;
        nl.vi.model.ITeam wrapperItemAway = null;
        int wrapperTeamAwayBoldVisibility = 0;
        int wrapperTeamHomeRegularVisibility = 0;
        int wrapperTeamAwayRegularVisibility = 0;
        boolean wrapperItemFavorite = false;
        int wrapperCheckboxVisibility = 0;
        int wrapperItemScoreHome = 0;
        int wrapperItemScoreAway = 0;

        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // Keeps only the wrapper bit (0x2) and the invalidate-all bit (0x8). Example: after only
        // setHolder, the flags are 0x4, 0x4 & 0xa is 0, and no wrapper value is read.
        long dirtyFlagsSub = dirtyFlags & 0xaL;
        java.lang.String wrapperItemHomeName = null;
        boolean booleanStatusDisplayScoresWrapperItemStatus = false;
        java.lang.String wrapperItemAwayName = null;
        boolean booleanStatusIsLiveWrapperItemStatus = false;
        java.lang.String wrapperItemStatus = null;
        java.lang.String wrapperItemHomeScore = null;
        java.lang.String wrapperItemAwayScore = null;

        if (dirtyFlagsSub != 0) {

                // With a null wrapper every local keeps its default of null, 0 or false, so the
                // views are written with empty text, VISIBLE (0) visibilities and an unchecked,
                // disabled checkbox.
                if (wrapper != null) {
                    // read wrapper.teamHomeBoldVisibility
                    wrapperTeamHomeBoldVisibility = wrapper.getTeamHomeBoldVisibility();
                    // read wrapper.teamAwayBoldVisibility
                    wrapperTeamAwayBoldVisibility = wrapper.getTeamAwayBoldVisibility();
                    // read wrapper.displayTime
                    wrapperMinuteDisplayTime = wrapper.getDisplayTime();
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


                // With a null item, both scores stay 0 and are later converted to the text "0",
                // the status stays null, and both team objects stay null.
                if (wrapperItem != null) {
                    // read wrapper.item.favorite
                    wrapperItemFavorite = wrapperItem.isFavorite();
                    // read wrapper.item.scoreHome
                    wrapperItemScoreHome = wrapperItem.getScoreHome();
                    // read wrapper.item.scoreAway
                    wrapperItemScoreAway = wrapperItem.getScoreAway();
                    // read wrapper.item.status
                    wrapperItemStatus = wrapperItem.getStatus();
                    // read wrapper.item.away
                    wrapperItemAway = wrapperItem.getAway();
                    // read wrapper.item.home
                    wrapperItemHome = wrapperItem.getHome();
                }

                    // read Integer.toString(wrapper.item.scoreHome)
                    wrapperItemHomeScore = java.lang.Integer.toString(wrapperItemScoreHome);
                    // read Integer.toString(wrapper.item.scoreAway)
                    wrapperItemAwayScore = java.lang.Integer.toString(wrapperItemScoreAway);
                    // read MatchStatus.displayScores(wrapperItemStatus)
                    booleanStatusDisplayScoresWrapperItemStatus = nl.vi.model.db.MatchStatus.displayScores(wrapperItemStatus);
                    // read MatchStatus.isLive(wrapperItemStatus)
                    booleanStatusIsLiveWrapperItemStatus = nl.vi.model.db.MatchStatus.isLive(wrapperItemStatus);

                // Team id feeds the icon loader and the name feeds both name views. Both stay null
                // when the team is absent.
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
        // batch finished

        if ((dirtyFlags & 0xaL) != 0) {

                // All view writes share the 0xa condition, so each one is refreshed together
                // whenever the wrapper changes or everything is invalidated.
                nl.vi.shared.base.binding.ViewBindingAdapters.setCheckBoxButton(this.favorite, wrapperCheckboxDrawable);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favorite, wrapperItemFavorite);
                this.favorite.setEnabled(wrapperCheckboxEnabled);
                this.favorite.setVisibility(wrapperCheckboxVisibility);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, wrapperBackgroundColor);
                // The boolean from MatchStatus.displayScores becomes a visibility value through
                // convertBooleanToVisibility, which shows or hides the whole score block.
                this.mboundView10.setVisibility(nl.vi.shared.base.binding.ViewBindingAdapters.convertBooleanToVisibility(booleanStatusDisplayScoresWrapperItemStatus));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, wrapperItemHomeScore);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, wrapperItemAwayScore);
                // The frame's click listener is installed together with a clickable flag taken
                // from wrapper.checkboxEnabled, the same value that enables the checkbox itself.
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView13, mCallback37, wrapperCheckboxEnabled);
                this.mboundView15.setVisibility(wrapperStarVisibility);
                // Both team icons are loaded from the team ids using the same third argument, 30.
                nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.mboundView2, wrapperItemHomeId, 30);
                nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.mboundView3, wrapperItemAwayId, 30);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, wrapperItemHomeName);
                // Regular and bold name views receive the same text, and the wrapper's two
                // visibilities decide which of them shows for each team.
                this.mboundView4.setVisibility(wrapperTeamHomeRegularVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, wrapperItemHomeName);
                this.mboundView5.setVisibility(wrapperTeamHomeBoldVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, wrapperItemAwayName);
                this.mboundView6.setVisibility(wrapperTeamAwayRegularVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, wrapperItemAwayName);
                this.mboundView7.setVisibility(wrapperTeamAwayBoldVisibility);
                this.mboundView8.setVisibility(nl.vi.shared.base.binding.ViewBindingAdapters.convertBooleanToVisibility(booleanStatusIsLiveWrapperItemStatus));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minute, wrapperMinuteDisplayTime);
        }
        // Tested only against 0x8, so the row listener is set after invalidateAll and is not reset
        // by wrapper or holder changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback36);
        }
        // Runs the included ad binding's pending work on every pass, whichever bits were set.
        executeBindingsOn(add);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // wrapper
        nl.vi.shared.wrapper.MatchListItemW wrapper = mWrapper;
        // holder != null
        boolean holderJavaLangObjectNull = false;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;



        // Both cases act on the wrapper and holder copied into locals above, so a setter running
        // meanwhile does not change the values used for this click.
        switch(sourceId) {
            case 1: {


                // With no holder the row click is ignored. Otherwise the holder receives the
                // clicked view and the current wrapper.
                holderJavaLangObjectNull = (holder) != (null);
                if (holderJavaLangObjectNull) {


                    holder.onClick(callbackArg_0, wrapper);
                }
                break;
            }
            case 2: {
                // wrapper != null
                boolean wrapperJavaLangObjectNull = false;


                // With no wrapper the frame click is ignored. Otherwise the wrapper receives the
                // favorite checkbox itself, not the clicked frame.
                wrapperJavaLangObjectNull = (wrapper) != (null);
                if (wrapperJavaLangObjectNull) {


                    wrapper.onCheckboxSelected(favorite);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): add
        flag 1 (0x2L): wrapper
        flag 2 (0x4L): holder
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
