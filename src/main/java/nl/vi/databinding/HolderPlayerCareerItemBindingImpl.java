/*
 * Renders one career row, taking the season, team icon, team name and two counts from the
 * wrapper's ICareerItem and the background from the wrapper, and passes row clicks to the holder.
 * Setting the wrapper adds bit 0x1 and setting the holder adds bit 0x2, and each setter then
 * requests a rebind. executeBindings recomputes the row whenever 0x1 or 0x4 is set. The click
 * listener is made once in the constructor, attached on the constant pass, and reads the current
 * wrapper and holder only when the row is tapped.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HolderPlayerCareerItemBindingImpl extends HolderPlayerCareerItemBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback115;

    public HolderPlayerCareerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six binding slots: the LinearLayout row at 0, then the season text, team icon, team name
        // and the two count texts at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HolderPlayerCareerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // The listener is built just before this call with 1 as its source id; executeBindings
        // attaches it when it sees the 0x4 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction the flags are 0x4, and 0x4 & 0x5 is nonzero, so the first
                // pass both attaches the click listener and fills every view.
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
        // variable ids: 22 = wrapper, 6 = holder
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.PlayerCareerItemW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.PlayerCareerItemW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // Example: flags 0 become 0x1, which passes the 0x5 test but not the 0x4 test, so the
            // values are rewritten and the click listener stays as attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x2 matches neither 0x4 nor 0x5, so a holder-only change yields a pass that
            // writes no view; the holder is read at click time instead.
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
        java.lang.String wrapperItemTeamId = null;
        nl.vi.shared.wrapper.PlayerCareerItemW wrapper = mWrapper;
        java.lang.String wrapperItemTeamName = null;
        java.lang.String wrapperItemAppearancesConverted = null;
        int wrapperItemAppearances = 0;
        java.lang.String wrapperItemGoalsConverted = null;
        android.graphics.drawable.Drawable wrapperBackground = null;
        nl.vi.model.ICareerItem wrapperItem = null;
        java.lang.String wrapperItemSeason = null;
        int wrapperItemGoals = 0;

        // Values are read only when the wrapper bit or the constant bit is set; otherwise every
        // local keeps its default and nothing below writes it.
        if ((dirtyFlags & 0x5L) != 0) {
                if (wrapper != null) {
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read wrapper.background
                    wrapperBackground = wrapper.getBackground();
                }


                // A null wrapper, or a wrapper whose item is null, leaves the strings and teamId
                // null and both counts at 0.
                if (wrapperItem != null) {
                    // read wrapper.item.teamId
                    wrapperItemTeamId = wrapperItem.getTeamId();
                    // read wrapper.item.teamName
                    wrapperItemTeamName = wrapperItem.getTeamName();
                    // read wrapper.item.goals
                    wrapperItemGoals = wrapperItem.getGoals();
                    // read wrapper.item.appearances
                    wrapperItemAppearances = wrapperItem.getAppearances();
                    // read wrapper.item.season
                    wrapperItemSeason = wrapperItem.getSeason();
                }


                // read Integer.toString(wrapper.item.goals)
                wrapperItemGoalsConverted = java.lang.Integer.toString(wrapperItemGoals);
                // read Integer.toString(wrapper.item.appearances)
                wrapperItemAppearancesConverted = java.lang.Integer.toString(wrapperItemAppearances);
        }
        // The listener never changes, so it is attached only on the constant pass, not on every
        // wrapper change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback115);
        }
        // Example: for a null item the two count views show "0", because the counts default to 0
        // before Integer.toString, while the season and team name views get null.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, wrapperBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, wrapperItemSeason);
            // The team icon is loaded from the item's team id through
            // ImageBindingAdapters.loadTeamIcon, with the constant 24 passed along.
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.mboundView2, wrapperItemTeamId, 24);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, wrapperItemTeamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, wrapperItemAppearancesConverted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, wrapperItemGoalsConverted);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // wrapper
        nl.vi.shared.wrapper.PlayerCareerItemW wrapper = mWrapper;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;

        // Wrapper and holder are read at click time, so the latest setter values are used; with no
        // holder the click is ignored, a null wrapper is still passed on, and sourceId is not
        // checked.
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
        flag 2 (0x4L): null
    flag mapping end*/
}
