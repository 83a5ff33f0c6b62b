/*
 * Binds a team row to a MyTeamListItemW wrapper and a BaseViewHolder. The setters set bits under
 * the instance lock and request a rebind: 0x1 for the wrapper, 0x2 for the holder, 0x4 for a full
 * invalidate. executeBindings reads the background drawable and the team's favorite flag, id and
 * name from the wrapper and writes them to the row. Row clicks and favorite-container clicks
 * arrive through two numbered callbacks in _internalCallbackOnClick and go to the holder or the
 * wrapper.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class HolderMyTeamListItemBindingImpl extends HolderMyTeamListItemBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Source id 2 serves favoriteContainer and source id 1 serves the root row.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // flags of the bindings that still need to be applied
    private long mDirtyFlags = -1L;

    public HolderMyTeamListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, icon at 1, title at 2, container at 3, checkbox at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HolderMyTeamListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Each mapped view has its lookup tag cleared once it is held in a field.
        this.favorite.setTag(null);
        this.favoriteContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new nl.vi.generated.callback.OnClickListener(this, 2);
        mCallback1 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Runs after both callbacks exist, so the first pass can install them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-invalidate bit; it is inside the 0x5 data mask and also triggers
            // listener installation.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 22 selects the wrapper and id 6 the holder; an unknown id returns false.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.MyTeamListItemW) variable);
        } else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWrapper(@Nullable nl.vi.shared.wrapper.MyTeamListItemW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized (this) {
            // 0x1 lies in the 0x5 mask, so a new wrapper, including null, rewrites every data
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized (this) {
            // No branch tests 0x2, so a new holder changes no view and is only read on click.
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
        synchronized (this) {
            // Copying and zeroing under the lock lets a setter that runs during the pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null wrapper or item: unchecked box, null background, id and name.
        boolean itemIsFavorite = false;
        nl.vi.shared.wrapper.MyTeamListItemW wrapper = mWrapper;
        java.lang.String itemId = null;
        android.graphics.drawable.Drawable backgroundColor = null;
        java.lang.String itemName = null;
        nl.vi.model.ITeam itemItem = null;
        // True for a wrapper change or a full invalidate.
        if ((dirtyFlags & 0x5L) != 0) {
            if (wrapper != null) {
                // read wrapper.getBackgroundColor()
                backgroundColor = wrapper.getBackgroundColor();
                // read wrapper.getItem()
                itemItem = wrapper.getItem();
            }
            // Reached only when the wrapper returned an item; otherwise the defaults above stay in
            // place.
            if (itemItem != null) {
                // read wrapper.item.isFavorite()
                itemIsFavorite = itemItem.isFavorite();
                // read wrapper.item.getId()
                itemId = itemItem.getId();
                // read wrapper.item.getName()
                itemName = itemItem.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favorite, itemIsFavorite);
            // The background comes straight from the wrapper as a Drawable; a null wrapper sets a
            // null background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, backgroundColor);
            // Receives a null id when the item is null.
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.mboundView1, itemId, 36);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Unlike the match row, the container listener is set unconditionally with no
            // clickable flag, and only on a full invalidate.
            this.favoriteContainer.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // The sourceId comes from the number given to each callback in the constructor.
            case 2: {
                // localize variables for thread safety
                // wrapper
                nl.vi.shared.wrapper.MyTeamListItemW wrapper = mWrapper;
                // wrapper != null
                boolean wrapperJavaLangObjectNull = (wrapper) != (null);
                if (wrapperJavaLangObjectNull) {
                    // Hands over the favorite checkbox, not the clicked container. A null wrapper
                    // drops the click.
                    wrapper.onCheckboxSelected(this.favorite);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // wrapper
                nl.vi.shared.wrapper.MyTeamListItemW wrapper = mWrapper;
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
