/*
 * Writes the wrapper's type name into the ranking header's single TextView. setWrapper stores the
 * wrapper, sets dirty bit 0x1 and requests a rebind, while setHolder only stores the holder
 * because the header text does not depend on it. executeBindings takes and clears the dirty word
 * under synchronized(this). When bit 0x1 or the full-invalidation bit 0x4 is set, it reads
 * getTypeName and passes the result to the TextView; a null wrapper yields null text.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HolderRankingHeaderBindingImpl extends HolderRankingHeaderBinding {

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

    public HolderRankingHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds 2 views: index 0 is the root LinearLayout and index 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HolderRankingHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Triggers the first rebind so the TextView is written once, even before a wrapper
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough to refresh the text because the text mask 0x5 includes
                // it.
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
        // Id 22 maps to the wrapper and 6 to the holder; unknown ids return false.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.RankingHeaderW) variable);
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
    public void setWrapper(@Nullable nl.vi.shared.wrapper.RankingHeaderW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // Bit 0x1 selects the type-name read in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        // No dirty bit or rebind is set because the holder is not used when binding, so changing
        // it alone leaves the view as it is.
        this.mHolder = Holder;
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
        java.lang.String wrapperTypeName = null;
        nl.vi.shared.wrapper.RankingHeaderW wrapper = mWrapper;

        // For example, setWrapper gives 0x1, and 0x1 & 0x5 = 0x1, so the name is re-read; with no
        // change since the last bind the flags are 0 and the TextView is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null wrapper, wrapperTypeName stays null and is then set as the text.
                if (wrapper != null) {
                    // read wrapper.typeName
                    wrapperTypeName = wrapper.getTypeName();
                }
        }
        // Uses the same mask as the read above, so the text is set only when the name has just
        // been recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, wrapperTypeName);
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
