/*
 * Concrete binding for fragment_pro_list. It maps a three-slot view array, passes slot 2 as the
 * recycler and slot 1 as the refresh layout, and keeps the root LinearLayout. It stores the
 * presenter and view handed in by the setters or by setVariable. The setters only write the
 * fields: they set no dirty bit and send no change notice, and executeBindings touches no views.
 * Rebinding therefore only clears the mask that invalidateAll sets.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public class FragmentProListBindingImpl extends FragmentProListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentProListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dinuscxj.refresh.RecyclerRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the bit this class uses for a full invalidation; the setters below never
                // add bits.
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
        // Dispatches on binding ids: 12 picks the presenter and 21 the view, so setVariable(12, p)
        // calls setPresenter(p). Any other id returns false and stores nothing. A value of the
        // wrong type for its id fails at the cast.
        boolean variableSet = true;
        // 12: presenter, 21: view
        if (12 == variableId) {
            setPresenter((nl.vi.feature.pro.list.ProListContract.Presenter) variable);
        }
        else if (21 == variableId) {
            setView((nl.vi.feature.pro.list.ProListContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable nl.vi.feature.pro.list.ProListContract.Presenter Presenter) {
        // Only stores the reference and requests no rebind, since executeBindings reads neither
        // field.
        this.mPresenter = Presenter;
    }

    @Override
    public void setView(@Nullable nl.vi.feature.pro.list.ProListContract.View View) {
        this.mView = View;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reads neither variable, so the only effect is to mark the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
