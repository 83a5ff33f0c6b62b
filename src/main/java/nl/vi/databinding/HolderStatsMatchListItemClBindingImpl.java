/*
 * Binds one match row: it reads a MatchListItemW wrapper and its match, home and away teams and
 * status into the team names, scores, icons, live pulse, favorite checkbox, star and background,
 * and sends clicks to the holder or the wrapper. Setters set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and rewrites only the views that the
 * set bits cover. The included ad-square binding is observed as local field 0, and it is
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * binding.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing Listener lets the two OnClickListener instances call back into
 * _internalCallbackOnClick, each with its own source id.
 */
public class HolderStatsMatchListItemClBindingImpl extends HolderStatsMatchListItemClBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so every bit is set, but the constructor's invalidateAll replaces it with 0x8
     * before any binding pass. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Root ConstraintLayout, taken from bindings[0].
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Star image whose visibility comes straight from wrapper.getStarVisibility().
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Source id 1: attached to background and routed to the holder.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    /**
     * Source id 2: attached to frameLayout and routed to the wrapper's checkbox handler.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback151;

    static {
        // The binding array has 19 slots (indices 0–18). Slot 15, the ad container, holds the
        // included holder_ad_square layout, whose binding lands in slot 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(15, 
            new String[] {"holder_ad_square"},
            new int[] {16},
            new int[] {nl.vi.R.layout.holder_ad_square});
        // The barrier and divider have no expressions, but they still get slots 17 and 18 so they
        // can be passed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.vi.R.id.barrier_score_live, 17);
        sViewsWithIds.put(nl.vi.R.id.divider_view, 18);
    }

    /**
     * mapBindings walks the root's view tree and fills a 19-element array by index. The private
     * constructor then casts each slot into a typed field.
     */
    public HolderStatsMatchListItemClBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HolderStatsMatchListItemClBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, which is used by the included add
        // binding (local field id 0 in onFieldChange). The casts must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[15]
            , (nl.vi.databinding.HolderAdSquareBinding) bindings[16]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (nl.vi.shared.widget.LivePulseView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag each view carried for mapBindings once its slot has been captured.
        this.adContainer.setTag(null);
        // Registers add as a child binding so that its changes reach this binding's onFieldChange.
        setContainedBinding(this.add);
        this.background.setTag(null);
        this.favorite.setTag(null);
        this.frameLayout.setTag(null);
        this.iconAway.setTag(null);
        this.iconHome.setTag(null);
        this.livePulseView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.minute.setTag(null);
        this.scoreAwayTextView.setTag(null);
        this.scoreHomeTextView.setTag(null);
        this.teamAwayNameBold.setTag(null);
        this.teamAwayNameRegular.setTag(null);
        this.teamHomeNameBold.setTag(null);
        this.teamHomeNameRegular.setTag(null);
        // Ties the root view to this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback150 = new nl.vi.generated.callback.OnClickListener(this, 1);
        mCallback151 = new nl.vi.generated.callback.OnClickListener(this, 2);
        // Runs last so that every field and callback exists before the first binding pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops any pending bits. 0x8 is in both masks of
        // executeBindings, so the next pass rebinds every wrapper-derived view and reinstalls the
        // background listener.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding is reset as well, so it fully redraws on the same pass.
        add.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or if the included ad binding
        // still has pending bindings of its own.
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
        // Id 22 dispatches to setWrapper and id 6 to setHolder. Any other id returns false so the
        // caller knows the variable does not belong here. A value of the wrong type throws
        // ClassCastException on the cast.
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

    /**
     * Only marks bit 0x2 and schedules a pass. The views change on the next executeBindings, not
     * during this call.
     */
    public void setWrapper(@Nullable nl.vi.shared.wrapper.MatchListItemW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is tested by neither mask in executeBindings. The holder is only read when the
     * background is clicked, so a new holder takes effect without touching any view.
     */
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included binding so that its observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        add.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (add) exists. Any other id returns false, which means no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeAdd((nl.vi.databinding.HolderAdSquareBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdd(nl.vi.databinding.HolderAdSquareBinding Add, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true to request a rebind; other field ids are
        // ignored. No view block tests 0x1, but executeBindingsOn(add) runs on every pass.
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
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits, which survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all reads in this pass come from the same
        // wrapper and holder.
        nl.vi.shared.wrapper.MatchListItemW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // These defaults stay in place when the wrapper, item or a team is null: strings stay null
        // and ints and booleans stay 0 and false. A visibility of 0 is View.VISIBLE, so the views
        // whose visibility comes straight from the wrapper stay visible when the wrapper is null.
        java.lang.String wrapperItemHomeId = null;
        java.lang.String wrapperItemScoreAwayJavaLangIntegerToString = null;
        boolean wrapperIsCheckboxEnabled = false;
        int wrapperTeamHomeRegularVisibility = 0;
        int wrapperTeamHomeBoldVisibility = 0;
        int wrapperItemScoreHome = 0;
        int wrapperItemScoreAway = 0;
        java.lang.String wrapperItemStatus = null;
        int wrapperCheckboxDrawable = 0;
        android.graphics.drawable.Drawable wrapperBackgroundColor = null;
        java.lang.String wrapperDisplayTime = null;
        java.lang.String wrapperItemHomeName = null;
        java.lang.String wrapperItemAwayName = null;
        java.lang.String wrapperItemAwayId = null;
        nl.vi.model.ITeam wrapperItemHome = null;
        int wrapperStarVisibility = 0;
        boolean wrapperItemFavorite = false;
        boolean wrapperItemIsLive = false;
        nl.vi.model.IMatch wrapperItem = null;
        int wrapperCheckboxVisibility = 0;
        int wrapperTeamAwayBoldVisibility = 0;
        int wrapperTeamAwayRegularVisibility = 0;
        nl.vi.model.ITeam wrapperItemAway = null;
        java.lang.String wrapperItemScoreHomeJavaLangIntegerToString = null;
        boolean wrapperItemIsScoreVisible = false;

        // 0xa is 0x2 | 0x8, meaning the wrapper changed or everything was invalidated. For
        // example, after only setHolder the flags are 0x4, 0x4 & 0xa is 0, and all these reads are
        // skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                if (wrapper != null) {
                    // read wrapper.teamAwayBoldVisibility
                    wrapperTeamAwayBoldVisibility = wrapper.getTeamAwayBoldVisibility();
                    // read wrapper.displayTime
                    wrapperDisplayTime = wrapper.getDisplayTime();
                    // read wrapper.checkboxEnabled
                    wrapperIsCheckboxEnabled = wrapper.isCheckboxEnabled();
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read wrapper.teamHomeRegularVisibility
                    wrapperTeamHomeRegularVisibility = wrapper.getTeamHomeRegularVisibility();
                    // read wrapper.teamHomeBoldVisibility
                    wrapperTeamHomeBoldVisibility = wrapper.getTeamHomeBoldVisibility();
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
                }


                // With a null item, both scores stay 0 and the status stays null. The
                // Integer.toString calls below run regardless, so each score text becomes "0", and
                // MatchStatus receives the null status.
                if (wrapperItem != null) {
                    // read wrapper.item.scoreHome
                    wrapperItemScoreHome = wrapperItem.getScoreHome();
                    // read wrapper.item.scoreAway
                    wrapperItemScoreAway = wrapperItem.getScoreAway();
                    // read wrapper.item.status
                    wrapperItemStatus = wrapperItem.getStatus();
                    // read wrapper.item.away
                    wrapperItemAway = wrapperItem.getAway();
                    // read wrapper.item.favorite
                    wrapperItemFavorite = wrapperItem.isFavorite();
                    // read wrapper.item.home
                    wrapperItemHome = wrapperItem.getHome();
                }
                // read Integer.toString(wrapper.item.scoreHome)
                wrapperItemScoreHomeJavaLangIntegerToString = java.lang.Integer.toString(wrapperItemScoreHome);
                // read Integer.toString(wrapper.item.scoreAway)
                wrapperItemScoreAwayJavaLangIntegerToString = java.lang.Integer.toString(wrapperItemScoreAway);
                // read MatchStatus.isLive(wrapper.item.status)
                wrapperItemIsLive = nl.vi.model.db.MatchStatus.isLive(wrapperItemStatus);
                // read MatchStatus.displayScores(wrapper.item.status)
                wrapperItemIsScoreVisible = nl.vi.model.db.MatchStatus.displayScores(wrapperItemStatus);


                // With a null away team, the id and name stay null. loadTeamIcon then gets a null
                // id, and both away name views get null text.
                if (wrapperItemAway != null) {
                    // read wrapper.item.away.id
                    wrapperItemAwayId = wrapperItemAway.getId();
                    // read wrapper.item.away.name
                    wrapperItemAwayName = wrapperItemAway.getName();
                }


                // The home team follows the same null handling as the away team.
                if (wrapperItemHome != null) {
                    // read wrapper.item.home.name
                    wrapperItemHomeName = wrapperItemHome.getName();
                    // read wrapper.item.home.id
                    wrapperItemHomeId = wrapperItemHome.getId();
                }
        }
        // Same 0xa mask, so every wrapper-derived view is rewritten together in one pass. The bold
        // and regular name views get the same text, and the wrapper's two visibilities decide
        // which of them shows.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, wrapperBackgroundColor);
            // Sets the checkbox drawable before the checked state, and the checked state follows
            // the match's favorite flag.
            nl.vi.shared.base.binding.ViewBindingAdapters.setCheckBoxButton(this.favorite, wrapperCheckboxDrawable);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favorite, wrapperItemFavorite);
            this.favorite.setEnabled(wrapperIsCheckboxEnabled);
            this.favorite.setVisibility(wrapperCheckboxVisibility);
            // Installs mCallback151 on the frame and makes the frame clickable only when the
            // checkbox is enabled.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.frameLayout, mCallback151, wrapperIsCheckboxEnabled);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.iconAway, wrapperItemAwayId, 24);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.iconHome, wrapperItemHomeId, 24);
            // The live pulse shows according to MatchStatus.isLive for the current status.
            this.livePulseView.setVisibility(nl.vi.shared.base.binding.ViewBindingAdapters.convertBooleanToVisibility(wrapperItemIsLive));
            this.mboundView10.setVisibility(wrapperStarVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minute, wrapperDisplayTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreAwayTextView, wrapperItemScoreAwayJavaLangIntegerToString);
            // Both score views share one visibility, taken from MatchStatus.displayScores for the
            // same status.
            this.scoreAwayTextView.setVisibility(nl.vi.shared.base.binding.ViewBindingAdapters.convertBooleanToVisibility(wrapperItemIsScoreVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreHomeTextView, wrapperItemScoreHomeJavaLangIntegerToString);
            this.scoreHomeTextView.setVisibility(nl.vi.shared.base.binding.ViewBindingAdapters.convertBooleanToVisibility(wrapperItemIsScoreVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamAwayNameBold, wrapperItemAwayName);
            this.teamAwayNameBold.setVisibility(wrapperTeamAwayBoldVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamAwayNameRegular, wrapperItemAwayName);
            this.teamAwayNameRegular.setVisibility(wrapperTeamAwayRegularVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamHomeNameBold, wrapperItemHomeName);
            this.teamHomeNameBold.setVisibility(wrapperTeamHomeBoldVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamHomeNameRegular, wrapperItemHomeName);
            this.teamHomeNameRegular.setVisibility(wrapperTeamHomeRegularVisibility);
        }
        // Bit 0x8 is set only by invalidateAll, so the background listener is installed on the
        // first pass and after full invalidations. The callback reads mWrapper and mHolder at
        // click time, so setter changes need no reinstall.
        if ((dirtyFlags & 0x8L) != 0) {

            this.background.setOnClickListener(mCallback150);
        }
        // Runs on every pass whatever the bits are, so the included ad binding applies its own
        // pending changes alongside this one.
        executeBindingsOn(add);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from the background and id 2 from frameLayout. Any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // wrapper
                nl.vi.shared.wrapper.MatchListItemW wrapper = mWrapper;
                // holder
                nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
                // holder != null
                boolean holderJavaLangObjectNull = false;



                // The holder is required, but the wrapper passed along may still be null.
                holderJavaLangObjectNull = (holder) != (null);
                if (holderJavaLangObjectNull) {




                    // Passes the clicked background view together with the current wrapper.
                    holder.onClick(callbackArg_0, wrapper);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // wrapper
                nl.vi.shared.wrapper.MatchListItemW wrapper = mWrapper;
                // wrapper != null
                boolean wrapperJavaLangObjectNull = false;



                // Skips the call when no wrapper is set.
                wrapperJavaLangObjectNull = (wrapper) != (null);
                if (wrapperJavaLangObjectNull) {




                    // Passes the favorite checkbox rather than callbackArg_0, which is the clicked
                    // frame.
                    wrapper.onCheckboxSelected(favorite);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): add
        flag 1 (0x2L): wrapper
        flag 2 (0x4L): holder
        flag 3 (0x8L): null
      flag mapping end*/
}
