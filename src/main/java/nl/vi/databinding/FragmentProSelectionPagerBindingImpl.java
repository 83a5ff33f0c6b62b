/*
 * Connects the pager screen's two buttons to a ProSelectionPagerPresenter: a click on all calls
 * startAll, and a click on mySelection calls startMySelection. Button texts and listeners are set
 * only on a full refresh, marked by dirty bit 0x2. A new presenter sets bit 0x1, which no binding
 * step reads, because the presenter is fetched at click time. The setter and executeBindings share
 * mDirtyFlags under the object lock.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.feature.proselection.pager.ProSelectionPagerPresenter;
import nl.vi.generated.callback.OnClickListener;
import nl.vi.shared.base.binding.TextAdapters;
import nl.vi.shared.widget.LockedViewPager;

public class FragmentProSelectionPagerBindingImpl extends FragmentProSelectionPagerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Divider and container carry no bound expressions, so they are found by id and placed in
        // slots 3 and 4 of the five-slot array.
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.container, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1;

    public FragmentProSelectionPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentProSelectionPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is all, slot 2 is mySelection, slot 3 is the divider and slot 4 is the pager.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (LockedViewPager) bindings[4]
                , (View) bindings[3]
                , (Button) bindings[2]
        );
        this.all.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mySelection.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is needed because it is the one bit executeBindings tests.
            mDirtyFlags = 0x2L;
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
        // 12 is the presenter's binding id, the same number the selection screen uses for its
        // presenter.
        if (12 == variableId) {
            setPresenter((ProSelectionPagerPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ProSelectionPagerPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProSelectionPagerPresenter presenter = mPresenter;
        // Runs on the first pass after construction and on any invalidateAll. setPresenter alone
        // (bit 0x1) skips this block, because the listeners already read the presenter on each
        // click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.all.setOnClickListener(mCallback1);
            TextAdapters.setText(this.all, R.string.text_pro_all);
            this.mySelection.setOnClickListener(mCallback2);
            TextAdapters.setText(this.mySelection, R.string.text_pro_interests);
        }
    }

       @Override
       public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
           switch(sourceId) {
               case 1: {
                   ProSelectionPagerPresenter presenter = mPresenter;
                   if (presenter != null) {
                       presenter.startAll();
                   }
                   break;
               }
               case 2: {
                   ProSelectionPagerPresenter presenter = mPresenter;
                   if (presenter != null) {
                       presenter.startMySelection();
                   }
                   break;
               }
           }
       }
}
