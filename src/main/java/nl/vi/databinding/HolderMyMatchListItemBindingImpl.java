/*
 * Binds one match row to a MatchListItemW wrapper and a BaseViewHolder. The setters set bits in
 * mDirtyFlags under the instance lock and request a rebind: 0x1 for the wrapper, 0x2 for the
 * holder, 0x4 for a full invalidate. executeBindings takes and clears those bits, then reads the
 * display time, checkbox state, background choice, teams, scores and status from the wrapper and
 * its item, and pushes them to the views. Clicks on the row and on the favorite container go
 * through two numbered OnClickListener callbacks into _internalCallbackOnClick, which forwards
 * them to the holder or to the wrapper.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import nl.vi.R;

public class HolderMyMatchListItemBindingImpl extends HolderMyMatchListItemBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings has no included layouts and no id-only views to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Source id 2 handles clicks on the favorite container mboundView11 and source id 1 handles
     * clicks on the row mboundView1; the id picks the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row container: it gets the selector background and the row click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shown only while MatchStatus.isLive reports the status as live.
     */
    @NonNull
    private final nl.vi.shared.widget.LivePulseView mboundView6;
    /**
     * Score container, shown only when MatchStatus.displayScores allows it; mboundView9 holds the
     * home score and mboundView10 the away score.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // flags of the bindings that still need to be applied
    private long mDirtyFlags = -1L;

    public HolderMyMatchListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots, matching indices 0 to 12 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HolderMyMatchListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives favorite (slot 12) and minute (slot 7) as public fields, and a
        // local field count of 0 because no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[12]
                , (android.widget.TextView) bindings[7]
        );
        // Each mapped view has its lookup tag cleared once it is held in a field.
        this.favorite.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (nl.vi.shared.widget.LivePulseView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.minute.setTag(null);
        // Attaches this binding to the root view so a later bind call on that view can find it.
        setRootTag(root);
        // listeners
        mCallback2 = new nl.vi.generated.callback.OnClickListener(this, 2);
        mCallback1 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Runs last, after both callbacks exist, so the first pass can apply every value and
        // install mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 instead of OR-ing it. 0x4 falls inside the 0x5 mask, so it refreshes the
            // data views, and it also reinstalls the row listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 22 selects the wrapper and id 6 the holder, the same ids the setters pass to
        // notifyPropertyChanged. An unknown id returns false, and an object of the wrong type
        // throws ClassCastException at the cast.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.MatchListItemW) variable);
        } else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWrapper(@Nullable nl.vi.shared.wrapper.MatchListItemW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized (this) {
            // Bit 0x1 lies inside the 0x5 mask, so a new wrapper, including null, refreshes every
            // data view on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized (this) {
            // No branch in executeBindings tests 0x2, so a new holder changes no view; the holder
            // is only read when a click arrives.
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
        // Copying and then zeroing the flags under the lock means a setter that runs during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the wrapper once keeps the whole pass on one object, even if setWrapper runs
        // meanwhile.
        nl.vi.shared.wrapper.MatchListItemW wrapper = mWrapper;
        // These defaults survive when the wrapper or its item is null: ints stay 0, booleans
        // false, strings null.
        int wrapperGetNotificationDrawable = 0;
        boolean wrapperIsCheckboxEnabled = false;
        int wrapperGetCheckboxVisibility = 0;
        android.graphics.drawable.Drawable backgroundDrawable = null;
        boolean itemIsNotificationsEnabled = false;
        boolean displayScores = false;
        boolean live = false;
        java.lang.String wrapperGetDisplayTime = null;
        java.lang.String scoreHomeText = null;
        java.lang.String scoreAwayText = null;
        java.lang.String homeId = null;
        java.lang.String homeName = null;
        java.lang.String awayId = null;
        java.lang.String awayName = null;
        // True for a wrapper change (0x1) or a full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            nl.vi.model.IMatch wrapperGetItem = null;
            boolean wrapperAlternativeBackground = false;
            if (wrapper != null) {
                // read wrapper.getDisplayTime()
                wrapperGetDisplayTime = wrapper.getDisplayTime();
                // read wrapper.isCheckboxEnabled()
                wrapperIsCheckboxEnabled = wrapper.isCheckboxEnabled();
                // read wrapper.getItem()
                wrapperGetItem = wrapper.getItem();
                // read wrapper.alternativeBackground
                wrapperAlternativeBackground = wrapper.alternativeBackground;
                wrapperGetCheckboxVisibility = wrapper.getCheckboxVisibility();
                wrapperGetNotificationDrawable = wrapper.getNotificationDrawable();
            }
            // flag for the chosen background variant
            dirtyFlags |= wrapperAlternativeBackground ? 0x10L : 0x8L;
            // Resolved through mboundView1's context. A null wrapper leaves alternativeBackground
            // false, which selects selector_list_item.
            backgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(),
                    wrapperAlternativeBackground ? R.drawable.selector_list_item_alt : R.drawable.selector_list_item);
            int itemGetScoreHome = 0;
            int itemGetScoreAway = 0;
            java.lang.String itemGetStatus = null;
            nl.vi.model.ITeam itemGetAway = null;
            nl.vi.model.ITeam itemGetHome = null;
            if (wrapperGetItem != null) {
                itemGetScoreHome = wrapperGetItem.getScoreHome();
                itemIsNotificationsEnabled = wrapperGetItem.isNotificationsEnabled();
                itemGetScoreAway = wrapperGetItem.getScoreAway();
                itemGetStatus = wrapperGetItem.getStatus();
                itemGetAway = wrapperGetItem.getAway();
                itemGetHome = wrapperGetItem.getHome();
            }
            // Converted even when the item is null, giving "0" and "0"; whether they show is
            // decided only by displayScores.
            scoreHomeText = java.lang.Integer.toString(itemGetScoreHome);
            scoreAwayText = java.lang.Integer.toString(itemGetScoreAway);
            // Both calls receive itemGetStatus, which stays null when the wrapper or the item is
            // null.
            displayScores = nl.vi.model.db.MatchStatus.displayScores(itemGetStatus);
            live = nl.vi.model.db.MatchStatus.isLive(itemGetStatus);
            // A missing team leaves its id and name null, so loadTeamIcon receives a null id and
            // the name view a null text.
            if (itemGetAway != null) {
                awayId = itemGetAway.getId();
                awayName = itemGetAway.getName();
            }
            if (itemGetHome != null) {
                homeName = itemGetHome.getName();
                homeId = itemGetHome.getId();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Every data view is written in one block, so a wrapper change rewrites all of them,
            // not only the values that changed.
            nl.vi.shared.base.binding.ViewBindingAdapters.setCheckBoxButton(this.favorite, wrapperGetNotificationDrawable);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favorite, itemIsNotificationsEnabled);
            this.favorite.setEnabled(wrapperIsCheckboxEnabled);
            this.favorite.setVisibility(wrapperGetCheckboxVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, backgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, scoreAwayText);
            // Sets mCallback2 and makes the container clickable only when wrapperIsCheckboxEnabled
            // is true; that is false for a null wrapper.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView11, mCallback2, wrapperIsCheckboxEnabled);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.mboundView2, homeId, 30);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.mboundView3, awayId, 30);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, homeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, awayName);
            this.mboundView6.setVisibility(nl.vi.shared.base.binding.ViewBindingAdapters.convertBooleanToVisibility(live));
            this.mboundView8.setVisibility(nl.vi.shared.base.binding.ViewBindingAdapters.convertBooleanToVisibility(displayScores));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, scoreHomeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minute, wrapperGetDisplayTime);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The row listener never changes, so it is installed only on a full invalidate and not
            // on wrapper changes.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The sourceId comes from the number given to each callback in the constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // wrapper
                nl.vi.shared.wrapper.MatchListItemW wrapper = mWrapper;
                // wrapper != null
                boolean wrapperJavaLangObjectNull = (wrapper) != (null);
                if (wrapperJavaLangObjectNull) {
                    // Passes the favorite checkbox rather than the clicked container view. With a
                    // null wrapper the click is ignored.
                    wrapper.onCheckboxSelected(this.favorite);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // wrapper
                nl.vi.shared.wrapper.MatchListItemW wrapper = mWrapper;
                // holder
                nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
                // holder != null
                boolean holderJavaLangObjectNull = (holder) != (null);
                if (holderJavaLangObjectNull) {
                    // Passes the clicked row and the current wrapper, which may be null; only a
                    // null holder drops the click.
                    holder.onClick(callbackArg_0, wrapper);
                }
                break;
            }
        }
    }
}
