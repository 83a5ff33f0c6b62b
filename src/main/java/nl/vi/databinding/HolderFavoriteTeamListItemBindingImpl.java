/*
 * Binds one favorite-team list row: a wrapper supplies the background drawable and a team item
 * whose id drives the icon and whose name fills the title, while a holder receives row clicks.
 * Setters store a variable, set a dirty bit and request a rebind. executeBindings later snapshots
 * and clears the bits under the lock, then refreshes only the views tied to the bits that were
 * set. Bit 0x1 marks the wrapper, 0x2 the holder, and 0x4 a full rebind that also attaches the
 * click listener. The click path reads the current fields at click time rather than the values
 * captured in the last binding pass.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HolderFavoriteTeamListItemBindingImpl extends HolderFavoriteTeamListItemBinding implements nl.vi.generated.callback.OnClickListener.Listener {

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
    @Nullable
    private final android.view.View.OnClickListener mCallback145;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces that with 0x4
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public HolderFavoriteTeamListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the root: slots 0 to 2 are the layouts and icon
        // kept here, and slot 3 is the title view handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderFavoriteTeamListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        mCallback145 = new nl.vi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setWrapper((nl.vi.shared.wrapper.FavoriteTeamListItemW) variable);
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
    public void setWrapper(@Nullable nl.vi.shared.wrapper.FavoriteTeamListItemW Wrapper) {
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

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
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
        nl.vi.model.ITeam wrapperItem = null;
        java.lang.String wrapperItemName = null;
        nl.vi.shared.wrapper.FavoriteTeamListItemW wrapper = mWrapper;
        android.graphics.drawable.Drawable wrapperBackgroundColor = null;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;

        // 0x5 covers a wrapper change or a full rebind. For example, after only setWrapper the
        // flags are 0x1, and 0x1 & 0x5 is nonzero, so background, icon and title refresh. Because
        // 0x1 & 0x4 is zero, the listener is not reattached. A null wrapper or item leaves all
        // three values null.
        if ((dirtyFlags & 0x5L) != 0) {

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

            this.mboundView1.setOnClickListener(mCallback145);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, wrapperBackgroundColor);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.mboundView2, wrapperItemId, 52);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, wrapperItemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        nl.vi.shared.wrapper.FavoriteTeamListItemW wrapper = mWrapper;
        // holder != null
        boolean holderJavaLangObjectNull = false;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder1 = mHolder;



        // A null holder makes the click a no-op, and the wrapper is passed even when it is null.
        holderJavaLangObjectNull = (holder1) != (null);
        if (holderJavaLangObjectNull) {



            holder1.onClick(callbackArg_0, wrapper);
        }
    }
}
