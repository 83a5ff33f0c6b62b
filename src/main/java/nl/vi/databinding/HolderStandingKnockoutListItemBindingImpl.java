/*
 * Binds one knockout standings row: a clickable LinearLayout root, a team icon, two TextViews that
 * both show the team name, and a further ImageView whose visibility the wrapper sets. Setting the
 * wrapper or holder sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and writes the wrapper's data into the views. The wrapper
 * decides the row background and which of the two name views is visible. A click on the root goes
 * through mCallback54 to _internalCallbackOnClick, which passes the clicked view and the current
 * wrapper to the holder.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so the shared OnClickListener built in the constructor can call
 * back into _internalCallbackOnClick.
 */
public class HolderStandingKnockoutListItemBindingImpl extends HolderStandingKnockoutListItemBinding implements nl.vi.generated.callback.OnClickListener.Listener {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback54;

    public HolderStandingKnockoutListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: mapBindings returns the root and four child views in an array indexed 0 to
        // 4, and the private constructor casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HolderStandingKnockoutListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the marker tag that mapBindings used to locate the view;
        // setRootTag afterwards records this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings sets both the click listener and
        // every wrapper-driven view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 on its own is the full-refresh bit and both
                // checks in executeBindings include it, 0x5 for wrapper data and 0x4 for the
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any set bit, including 0x2 set by setHolder, even though no view
            // reads the holder during binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 22 and 6 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // changes nothing and returns false. A value of the wrong type throws ClassCastException
        // at the cast.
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
            // Bit 0x1 falls inside the 0x5 mask, so the next executeBindings reads every
            // wrapper-derived value again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x2 is in neither mask in executeBindings, so a new holder rewrites no view; it
            // only matters when a click reads mHolder.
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
        // The flags are copied and cleared under the same lock the setters use, so a setter
        // running during binding leaves fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable wrapperBackground = null;
        java.lang.String wrapperItemTeamName1 = null;
        java.lang.String wrapperItemTeamId1 = null;
        // These defaults remain when the chain is null: with no wrapper, all three visibilities
        // stay 0 (View.VISIBLE), the background and both strings stay null, and loadTeamIcon
        // receives a null id.
        int wrapperBoldVisibility = 0;
        int wrapperRegularVisibility = 0;
        int wrapperStarVisibility = 0;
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
                    // read Wrapper.regularVisibility
                    wrapperRegularVisibility = wrapper.getRegularVisibility();
                    // read Wrapper.boldVisibility
                    wrapperBoldVisibility = wrapper.getBoldVisibility();
                }


                // Each level is read only when the level above it is non-null. For example, a
                // wrapper whose getItem returns null leaves the team, id and name null, while the
                // visibilities and background still come from the wrapper.
                if (wrapperItem != null) {
                    // read Wrapper.item.team
                    wrapperItemTeam = wrapperItem.getTeam();
                }


                if (wrapperItemTeam != null) {
                    // read Wrapper.item.team.id
                    wrapperItemTeamId1 = wrapperItemTeam.getId();
                    // read Wrapper.item.team.name
                    wrapperItemTeamName1 = wrapperItemTeam.getName();
                }
        }
        // Only the full-refresh bit sets the listener, so this runs on the first binding and again
        // after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, wrapperBackground);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.mboundView1, wrapperItemTeamId1, 24);
            // Both name views receive the same text; the wrapper's regularVisibility and
            // boldVisibility decide which of the two shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, wrapperItemTeamName1);
            this.mboundView2.setVisibility(wrapperRegularVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, wrapperItemTeamName1);
            this.mboundView3.setVisibility(wrapperBoldVisibility);
            this.mboundView4.setVisibility(wrapperStarVisibility);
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



        // With no holder the click is dropped. Otherwise the holder receives the clicked view and
        // the wrapper as it is at click time, which may be null.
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
