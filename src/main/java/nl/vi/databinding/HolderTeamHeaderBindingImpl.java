/*
 * Binds a team header whose only view update loads the wrapper's team icon into logo, keyed by the
 * team id. setWrapper marks a dirty bit and requests a rebind. executeBindings takes and clears
 * the bits and reloads the icon when the wrapper changed or everything was invalidated. The holder
 * is stored but never read by this binding.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HolderTeamHeaderBindingImpl extends HolderTeamHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Bit 0x1 marks a wrapper change and 0x4 a full invalidation. The starting -1 is replaced with
     * 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // With no includes and no id-only views, mapBindings fills a 2-slot array: the root
        // RelativeLayout in slot 0 and the logo in slot 1.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HolderTeamHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HolderTeamHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.logo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits. 0x4 is inside mask 0x5, so the next pass
                // reloads the icon.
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
        // Id 22 sets the wrapper and id 6 the holder. Any other id returns false.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.TeamHeaderW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.TeamHeaderW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Only stores the holder: it sets no dirty bit, sends no notification and requests no rebind,
     * since no view expression uses it.
     */
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false and never triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock keeps a bit set by a concurrent setWrapper
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wrapperItemId = null;
        nl.vi.model.ITeam wrapperItem = null;
        nl.vi.shared.wrapper.TeamHeaderW wrapper = mWrapper;

        // 0x5 is 0x1 | 0x4. For example, setWrapper leaves 0x1, and 0x1 & 0x5 is non-zero, so the
        // icon is reloaded.
        if ((dirtyFlags & 0x5L) != 0) {

                if (wrapper != null) {
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                }


                // A null wrapper or item leaves the id null, and that null is what reaches
                // loadTeamIcon.
                if (wrapperItem != null) {
                    // read wrapper.item.id
                    wrapperItemId = wrapperItem.getId();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.logo, wrapperItemId, 100);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): wrapper
        flag 2 (0x4L): null
      flag mapping end*/
}
