/*
 * Binds a competition row: a clickable inner LinearLayout whose background, icon and title come
 * from the wrapper and its competition item. Clicks on that layout go to the view holder along
 * with the wrapper. setWrapper marks bit 0x1, setHolder 0x2 and invalidateAll 0x4, and each
 * requests a rebind. executeBindings reads the wrapper data when 0x1 or 0x4 is set (mask 0x5) and
 * attaches the click listener only on 0x4, so a holder change alone updates nothing visible. The
 * click handler reads both fields when the click happens.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HolderFavoriteCompetitionListItemBindingImpl extends HolderFavoriteCompetitionListItemBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback17;

    public HolderFavoriteCompetitionListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views: LinearLayouts at 0 and 1, the icon ImageView at 2, and the title
        // TextView at 3, which goes to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderFavoriteCompetitionListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new nl.vi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 redoes everything, because every block in executeBindings
                // includes that bit in its mask.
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
            setWrapper((nl.vi.shared.wrapper.FavoriteCompetitionListItemW) variable);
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
    public void setWrapper(@Nullable nl.vi.shared.wrapper.FavoriteCompetitionListItemW Wrapper) {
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
        java.lang.String wrapperItemId = null;
        nl.vi.shared.wrapper.FavoriteCompetitionListItemW wrapper = mWrapper;
        nl.vi.model.ICompetition wrapperItem = null;
        java.lang.String wrapperItemName = null;
        android.graphics.drawable.Drawable wrapperBackgroundColor = null;

        // Example: after setWrapper alone, dirtyFlags is 0x1. 0x1 & 0x5 is nonzero, so the values
        // are read, but 0x1 & 0x4 is zero, so the listener is not attached again. After setHolder
        // alone, 0x2 & 0x5 is zero and nothing runs.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null wrapper, or a wrapper whose item is null, leaves these locals null. The
                // adapters below then get a null background, id and name.
                if (wrapper != null) {
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read wrapper.backgroundColor
                    wrapperBackgroundColor = wrapper.getBackgroundColor();
                }

                if (wrapperItem != null) {
                    // read wrapper.item.id
                    wrapperItemId = wrapperItem.getId();
                    // read wrapper.item.name
                    wrapperItemName = wrapperItem.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full invalidate. It stays correct afterwards
            // because the handler reads the current fields on every click.
            this.mboundView1.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, wrapperBackgroundColor);
            // The item id, which may be null, selects the icon; the fixed value 52 is passed
            // unchanged to the adapter.
            nl.vi.shared.base.binding.ImageBindingAdapters.loadCompetitionIcon(this.mboundView2, wrapperItemId, 52);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, wrapperItemName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // wrapper
        nl.vi.shared.wrapper.FavoriteCompetitionListItemW wrapper = mWrapper;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;

        // A null holder drops the click; the wrapper is passed on even when it is null.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {
            holder.onClick(callbackArg_0, wrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
