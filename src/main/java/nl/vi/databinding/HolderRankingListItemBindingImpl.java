/*
 * Binds one ranking row: a wrapper supplies an item whose rank, team id, player name, value and
 * country flag fill five child views, plus a background for the row, and a holder receives clicks
 * on the row. Setters record a dirty bit and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock and pushes into the views only what they cover. The
 * row's click listener is attached after a full invalidation and reads the current wrapper and
 * holder when a click arrives.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import nl.vi.generated.callback.OnClickListener;

public class HolderRankingListItemBindingImpl extends HolderRankingListItemBinding implements OnClickListener.Listener {

    /**
     * With no included layouts and no id-mapped views, mapBindings finds all six views by their
     * binding tags and places them at slots 0 to 5 of the bindings array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public HolderRankingListItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HolderRankingListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The constructor ends with a full invalidation so the first executeBindings fills every
        // view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings are 0x1 for a wrapper change, 0x2 for a holder change and 0x4 for a
                // full rebind. Assigning rather than OR-ing is enough because 0x4 alone passes
                // both checks in executeBindings.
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
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.RankingListItemW) variable);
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
    public void setWrapper(@Nullable nl.vi.shared.wrapper.RankingListItemW Wrapper) {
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
        synchronized(this) {
            // Bit 0x2 lies outside the 0x5 mask used in executeBindings, so changing only the
            // holder redraws nothing; the holder is read only when a click arrives.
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
            // Flags are copied and reset in one locked step, so bits set by a setter during the
            // rebind survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.RankingListItemW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        java.lang.String wrapperItemTeamId = null;
        int wrapperItemValue = 0;
        java.lang.String wrapperItemValueStr = null;
        java.lang.String wrapperItemRankStr = null;
        nl.vi.model.IRanking wrapperItem = null;
        int wrapperItemRank = 0;
        java.lang.String wrapperItemCountryFlag = null;
        java.lang.String wrapperItemPlayerName = null;
        android.graphics.drawable.Drawable wrapperBackground = null;

        // 0x5 matches a wrapper change (0x1) or a full rebind (0x4). Example: after setHolder
        // alone the flags are 0x2, 0x2 & 0x5 is 0, and nothing is read or written.
        if ((dirtyFlags & 0x5L) != 0) {


                if (wrapper != null) {
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read wrapper.background
                    wrapperBackground = wrapper.getBackground();
                }


                // With a null wrapper or item the locals keep their defaults: rank and value stay
                // 0 and still become the text "0", while name, team id, flag and background stay
                // null.
                if (wrapperItem != null) {
                    // read wrapper.item.teamId
                    wrapperItemTeamId = wrapperItem.getTeamId();
                    // read wrapper.item.countryFlag
                    wrapperItemCountryFlag = wrapperItem.getCountryFlag();
                    // read wrapper.item.playerName
                    wrapperItemPlayerName = wrapperItem.getPlayerName();
                    // read wrapper.item.value
                    wrapperItemValue = wrapperItem.getValue();
                    // read wrapper.item.rank
                    wrapperItemRank = wrapperItem.getRank();
                }


                // read String.valueOf(wrapper.item.value)
                wrapperItemValueStr = java.lang.String.valueOf(wrapperItemValue);
                // read String.valueOf(wrapper.item.rank)
                wrapperItemRankStr = java.lang.String.valueOf(wrapperItemRank);
        }
        // mCallback1 never changes, so only a full rebind attaches it and rebinds after wrapper
        // changes skip this step.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Background, both texts and both images are rewritten together whenever the 0x5 mask
            // matched; the team icon loader gets the possibly null team id plus the constant 24,
            // and the flag loader gets the possibly null flag string.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, wrapperBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, wrapperItemRankStr);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.mboundView2, wrapperItemTeamId, 24);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, wrapperItemPlayerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, wrapperItemValueStr);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadCountryFlag(this.mboundView5, wrapperItemCountryFlag);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // wrapper
        nl.vi.shared.wrapper.RankingListItemW wrapper = mWrapper;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // A click is dropped when no holder is set, while a null wrapper is still passed to
        // onClick along with the clicked view.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {





            holder.onClick(callbackArg_0, wrapper);
        }
    }
}
