/*
 * Drives the match row: it maps the inflated views, records which inputs changed in a bit mask,
 * and on each rebind pushes the wrapper's values into the views. setWrapper and setHolder store
 * the new value, set their bit and request a rebind. executeBindings later takes and clears the
 * mask and applies only the groups whose bits are set. Two click listeners created in the
 * constructor route taps through _internalCallbackOnClick, which reads the current holder or
 * wrapper at click time. The mask is guarded by synchronizing on the instance.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;
import nl.vi.generated.callback.OnClickListener;

public class HolderMatchListItemClBindingImpl extends HolderMatchListItemClBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Layout ids of views that carry no bindings but are still exposed as fields, paired with
     * their slots in the bindings array: the barrier at 15, the divider at 16 and the ad container
     * at 17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier_score_live, 15);
        sViewsWithIds.put(R.id.divider_view, 16);
        sViewsWithIds.put(R.id.adContainer, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView10;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback28;

    public HolderMatchListItemClBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array: slots 0 to 14 hold the bound views, and slots 15
        // to 17 hold the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the bindings array into the base-class fields; each index must match the slot its
     * view was mapped to, or a cast fails or the wrong view gets wired.
     */
    private HolderMatchListItemClBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[17]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.view.View) bindings[16]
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
        // Clears the tags left on each bound view once mapping has located it.
        this.background.setTag(null);
        this.favorite.setTag(null);
        this.frameLayout.setTag(null);
        this.iconAway.setTag(null);
        this.iconHome.setTag(null);
        this.livePulseView.setTag(null);
        // The root layout and the star image at slot 10 have no public field, so this class keeps
        // them privately.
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
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        mCallback28 = new OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings applies every value, including the
        // background listener, which is attached only on a full invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it: 0x4 alone forces every group
                // through executeBindings, because both of its tests include 0x4 (0x5 = 0x1 |
                // 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true whenever any change bit remains, until executeBindings resets the mask
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so callers can tell the variable does not belong to this
        // layout; a value of the wrong type for id 22 or 6 throws ClassCastException at the cast.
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
        // The field is written before the bit is set and the rebind is requested, so the next
        // executeBindings reads the new wrapper.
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
            // Bit 0x2 is never tested in executeBindings, so a new holder alone changes no view;
            // the holder is read only when a background click arrives.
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
        // Takes and clears the mask under the lock, so a setter that runs while views are updating
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wrapperDisplayTime = null;
        android.graphics.drawable.Drawable wrapperBackgroundColor = null;
        // Every value starts at a default and keeps it when the wrapper, its item or a team is
        // null. Strings stay null, booleans false and ints 0, which means View.VISIBLE for the
        // visibilities and a shown "0" for the scores.
        nl.vi.shared.wrapper.MatchListItemW wrapper = mWrapper;
        int wrapperTeamAwayBoldVisibility = 0;
        boolean wrapperIsCheckboxEnabled = false;
        boolean wrapperItemIsFavorite = false;
        java.lang.String wrapperItemStatus = null;
        int wrapperStarVisibility = 0;
        java.lang.String wrapperItemHomeId = null;
        int wrapperTeamHomeBoldVisibility = 0;
        boolean wrapperItemIsLive = false;
        nl.vi.model.ITeam wrapperItemHome = null;
        int wrapperCheckboxVisibility = 0;
        int wrapperCheckboxDrawable = 0;
        nl.vi.model.ITeam wrapperItemAway = null;
        int wrapperTeamHomeRegularVisibility = 0;
        nl.vi.model.IMatch wrapperItem = null;
        int wrapperTeamAwayRegularVisibility = 0;
        int wrapperItemScoreAway = 0;
        int wrapperItemScoreHome = 0;
        java.lang.String wrapperItemAwayId = null;
        java.lang.String wrapperItemHomeName = null;
        java.lang.String wrapperItemAwayName = null;
        boolean wrapperItemDisplayScores = false;

        // Passes for the wrapper bit 0x1 or full invalidation 0x4. For example, setWrapper leaves
        // the mask at 0x1, and 0x1 & 0x5 is nonzero, so every value is read again.
        if ((dirtyFlags & 0x5L) != 0) {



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


                if (wrapperItem != null) {
                    // read wrapper.item.scoreHome
                    wrapperItemScoreHome = wrapperItem.getScoreHome();
                    // read wrapper.item.scoreAway
                    wrapperItemScoreAway = wrapperItem.getScoreAway();
                    // read wrapper.item.status
                    wrapperItemStatus = wrapperItem.getStatus();
                    // read wrapper.item.away
                    wrapperItemAway = wrapperItem.getAway();
                    // read wrapper.item.isFavorite
                    wrapperItemIsFavorite = wrapperItem.isFavorite();
                    // read wrapper.item.home
                    wrapperItemHome = wrapperItem.getHome();
                }
                // The live and score-display flags both derive from the item's status string; with
                // no item, the status stays null and is passed as null.
                wrapperItemIsLive = nl.vi.model.db.MatchStatus.isLive(wrapperItemStatus);
                wrapperItemDisplayScores = nl.vi.model.db.MatchStatus.displayScores(wrapperItemStatus);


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
        // The background listener object never changes, so it is attached only on a full
        // invalidation and not on every wrapper update.
        if ((dirtyFlags & 0x4L) != 0) {
            this.background.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, wrapperBackgroundColor);
            nl.vi.shared.base.binding.ViewBindingAdapters.setCheckBoxButton(this.favorite, wrapperCheckboxDrawable);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favorite, wrapperItemIsFavorite);
            this.favorite.setEnabled(wrapperIsCheckboxEnabled);
            this.favorite.setVisibility(wrapperCheckboxVisibility);
            // Attaches the frame listener and makes the frame clickable only while the wrapper
            // reports the checkbox as enabled.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.frameLayout, mCallback28, wrapperIsCheckboxEnabled);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.iconAway, wrapperItemAwayId, 24);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.iconHome, wrapperItemHomeId, 24);
            // The pulse is visible only for live matches, through the boolean-to-visibility
            // converter.
            this.livePulseView.setVisibility(nl.vi.shared.base.binding.ViewBindingAdapters.convertBooleanToVisibility(wrapperItemIsLive));
            this.mboundView10.setVisibility(wrapperStarVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minute, wrapperDisplayTime);
            // Scores are turned into text even when hidden; both score views share the
            // displayScores visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreAwayTextView, java.lang.Integer.toString(wrapperItemScoreAway));
            this.scoreAwayTextView.setVisibility(nl.vi.shared.base.binding.ViewBindingAdapters.convertBooleanToVisibility(wrapperItemDisplayScores));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreHomeTextView, java.lang.Integer.toString(wrapperItemScoreHome));
            this.scoreHomeTextView.setVisibility(nl.vi.shared.base.binding.ViewBindingAdapters.convertBooleanToVisibility(wrapperItemDisplayScores));
            // Each team name goes to both a bold and a regular view; the wrapper's separate
            // visibility values decide which of the two appears.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamAwayNameBold, wrapperItemAwayName);
            this.teamAwayNameBold.setVisibility(wrapperTeamAwayBoldVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamAwayNameRegular, wrapperItemAwayName);
            this.teamAwayNameRegular.setVisibility(wrapperTeamAwayRegularVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamHomeNameBold, wrapperItemHomeName);
            this.teamHomeNameBold.setVisibility(wrapperTeamHomeBoldVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamHomeNameRegular, wrapperItemHomeName);
            this.teamHomeNameRegular.setVisibility(wrapperTeamHomeRegularVisibility);
        }
    }
    // callback 1: background click, callback 2: checkbox frame click
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // wrapper
                nl.vi.shared.wrapper.MatchListItemW wrapper = mWrapper;
                // holder
                nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
                // holder != null
                boolean holderJavaLangObjectNull = (holder) != (null);
                // Background clicks are dropped while no holder is set; the wrapper is passed
                // along as is and may be null.
                if (holderJavaLangObjectNull) {
                    holder.onClick(callbackArg_0, wrapper);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // wrapper
                nl.vi.shared.wrapper.MatchListItemW wrapper = mWrapper;
                // wrapper != null
                boolean wrapperJavaLangObjectNull = (wrapper) != (null);
                if (wrapperJavaLangObjectNull) {
                    // Passes the favorite checkbox rather than the clicked frame view; checkbox
                    // clicks are ignored while no wrapper is set.
                    wrapper.onCheckboxSelected(this.favorite);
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
