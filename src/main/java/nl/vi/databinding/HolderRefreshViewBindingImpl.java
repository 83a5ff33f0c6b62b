/*
 * Implements the pull-to-refresh row binding with fixed content: after a full invalidation it sets
 * the pull, refreshing and release labels from string resources and binds nothing else. Four views
 * are found by binding tag and four by id. The wrapper and holder setters only store their
 * argument, without marking anything dirty or requesting a rebind.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import nl.vi.R;

public class HolderRefreshViewBindingImpl extends HolderRefreshViewBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id get slots 4 to 7 of the bindings array, after the four tagged views at
        // 0 to 3, which is why mapBindings is told to size the array at 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.margin, 4);
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.fill, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public HolderRefreshViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HolderRefreshViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: background is slot 5, pullToRefresh 1,
        // refreshing 3 and releaseToRefresh 2, so any change to sViewsWithIds must keep these
        // indices in step.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the four tagged views have their tags cleared; the id-mapped views are left as they
        // are.
        this.container.setTag(null);
        this.pullToRefresh.setTag(null);
        this.refreshing.setTag(null);
        this.releaseToRefresh.setTag(null);
        setRootTag(root);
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
            setWrapper((nl.vi.shared.wrapper.BaseItemWrapper) variable);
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
    public void setWrapper(@Nullable nl.vi.shared.wrapper.BaseItemWrapper Wrapper) {
        // Only stores the value: there is no dirty bit, no property notification and no rebind,
        // and executeBindings never reads mWrapper or mHolder.
        this.mWrapper = Wrapper;
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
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
        // Only bit 0x4 matters here, and only invalidateAll sets it, so the labels are written on
        // the first pass and after later full invalidations.
        if ((dirtyFlags & 0x4L) != 0) {

                nl.vi.shared.base.binding.TextAdapters.setText(this.pullToRefresh, R.string.text_pull_to_refresh);
                nl.vi.shared.base.binding.TextAdapters.setText(this.refreshing, R.string.text_refreshing);
                nl.vi.shared.base.binding.TextAdapters.setText(this.releaseToRefresh, R.string.text_release_to_refresh);
        }
    }
}
