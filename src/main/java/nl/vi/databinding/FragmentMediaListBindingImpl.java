/*
 * Concrete binding for fragment_media_list. mapBindings fills a five-slot array with the root
 * LinearLayout and four id-mapped views, and the private constructor passes them to
 * FragmentMediaListBinding in that class's parameter order. Three variables (presenter, selected
 * category and view) can be set by numeric id through setVariable or directly through the typed
 * setters, which only store the value in the inherited field. Dirty flags live in one long guarded
 * by synchronized(this), and executeBindings clears them without updating any view.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public class FragmentMediaListBindingImpl extends FragmentMediaListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 go to toolbar, divider, refresh layout and recycler; the private
        // constructor reads the same indices.
        sViewsWithIds.put(R.id.custom_toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_divider, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMediaListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMediaListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is toolbar, recycler, refresh layout, divider, so the indices read
        // are 1, 4, 3, 2 rather than in slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dinuscxj.refresh.RecyclerRefreshLayout) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This class sets bit 0x8 here rather than 0x1; hasPendingBindings treats any
                // non-zero value as pending, so the result is the same.
                mDirtyFlags = 0x8L;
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
        // For example, variableId 14 casts the value to ICategory and calls setSelectedCategory,
        // and a value of another type throws ClassCastException at the cast. A null value passes
        // through, and any id other than 12, 14 or 21 returns false.
        if (12 == variableId) {
            setPresenter((nl.vi.feature.media.list.MediaListContract.Presenter) variable);
        }
        else if (14 == variableId) {
            setSelectedCategory((nl.vi.model.ICategory) variable);
        }
        else if (21 == variableId) {
            setView((nl.vi.feature.media.list.MediaListContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns the field: mDirtyFlags is left alone and no rebind is requested, so
     * hasPendingBindings does not change.
     */
    public void setPresenter(@Nullable nl.vi.feature.media.list.MediaListContract.Presenter Presenter) {
        this.mPresenter = Presenter;
    }

    public void setSelectedCategory(@Nullable nl.vi.model.ICategory SelectedCategory) {
        this.mSelectedCategory = SelectedCategory;
    }

    public void setView(@Nullable nl.vi.feature.media.list.MediaListContract.View View) {
        this.mView = View;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is tracked, and every call reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock; the copy is not used afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
