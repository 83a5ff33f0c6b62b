/*
 * Fills the holder_match_detail views from a MatchDetailW wrapper and forwards clicks on one row
 * to the view holder. Setters store the wrapper or holder, set a dirty bit and request a rebind.
 * executeBindings reads and clears the bits under the lock, walks wrapper, item and competition
 * with null checks, and updates only the views whose bits are set. Labels and the click listener
 * are applied only on a full invalidation, while data texts and the referee row visibility follow
 * wrapper changes. Clicks reach _internalCallbackOnClick through mCallback20, which reads the
 * current wrapper and holder at click time.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HolderMatchDetailBindingImpl extends HolderMatchDetailBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    /**
     * Null tables mean mapBindings collects only tagged views, with no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public HolderMatchDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine tagged views are mapped, bindings[0] through bindings[8], in the same order as the
        // nine view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HolderMatchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once the view is captured, so it no longer carries the mapping
        // marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback20 is created, so the first full binding attaches a real listener
        // instead of null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set. Both the data test (0x5) and the setup test
                // (0x4) include it, so everything is rebound.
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
        // 22: wrapper
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.MatchDetailW) variable);
        }
        // 6: holder
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWrapper(@Nullable nl.vi.shared.wrapper.MatchDetailW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        // Bit 0x2 matches no test in executeBindings (0x2 & 0x5 = 0 and 0x2 & 0x4 = 0), so the
        // requested rebind changes no view. The holder only matters when a click arrives.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wrapperItemCompetitionName = null;
        int wrapperRefereeVisbility = 0;
        java.lang.String wrapperItemVenueName = null;
        nl.vi.shared.wrapper.MatchDetailW wrapper = mWrapper;
        nl.vi.model.IMatch wrapperItem = null;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        nl.vi.model.ICompetition wrapperItemCompetition = null;
        java.lang.String wrapperItemReferee = null;

        // Runs on a wrapper change or a full invalidation. Each nested read is guarded, so a null
        // wrapper, item or competition leaves the values that depend on it at null or 0.
        if ((dirtyFlags & 0x5L) != 0) {


                if (wrapper != null) {
                    // read wrapper.refereeVisbility
                    wrapperRefereeVisbility = wrapper.getRefereeVisbility();
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                }


                // Item fields are read only if the wrapper supplied an item; otherwise venue,
                // competition and referee stay null.
                if (wrapperItem != null) {
                    // read wrapper.item.venueName
                    wrapperItemVenueName = wrapperItem.getVenueName();
                    // read wrapper.item.competition
                    wrapperItemCompetition = wrapperItem.getCompetition();
                    // read wrapper.item.referee
                    wrapperItemReferee = wrapperItem.getReferee();
                }


                if (wrapperItemCompetition != null) {
                    // read wrapper.item.competition.name
                    wrapperItemCompetitionName = wrapperItemCompetition.getName();
                }
        }
        // The click listener and the three label strings are set only when the invalidate-all bit
        // is present, that is, on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback20);
            // Label texts come from string resource ids through the project's TextAdapters, not
            // from the wrapper.
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView2, nl.vi.R.string.text_match_info_league_label);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView4, nl.vi.R.string.text_match_info_venue_label);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView7, nl.vi.R.string.text_match_info_ref_label);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, wrapperItemCompetitionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, wrapperItemVenueName);
            // Visibility comes straight from the wrapper. With a null wrapper it stays 0, which is
            // View.VISIBLE, so the referee row shows.
            this.mboundView6.setVisibility(wrapperRefereeVisbility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, wrapperItemReferee);
        }
    }
    // callback impls
    @SuppressWarnings("unchecked")
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // wrapper != null
        boolean wrapperJavaLangObjectNull = false;
        // wrapper.item != null
        boolean wrapperItemJavaLangObjectNull = false;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // wrapper
        nl.vi.shared.wrapper.MatchDetailW wrapper = mWrapper;
        // holder != null
        boolean holderJavaLangObjectNull = false;
        // wrapper.item
        nl.vi.model.IMatch wrapperItem = null;



        // A click can arrive before the wrapper or holder is set. Each link is checked, and the
        // click is dropped if the holder, the wrapper or its item is null. sourceId is not read,
        // since the only callback here has id 1.
        wrapperJavaLangObjectNull = (wrapper) != (null);
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {




            if (wrapperJavaLangObjectNull) {

                wrapperItem = wrapper.getItem();

                wrapperItemJavaLangObjectNull = (wrapperItem) != (null);
                if (wrapperItemJavaLangObjectNull) {





                    // Passes the clicked view, the wrapper and the item's competition, which is
                    // not null-checked here.
                    holder.onClick(callbackArg_0, wrapper, wrapperItem.getCompetition());
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wrapper
        flag 1 (0x2L): holder
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
