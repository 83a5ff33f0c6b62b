/*
 * Binds a fragment layout whose root is a CoordinatorLayout holding a toolbar, a status-bar view,
 * a progress bar, a WebView and an included offline layout. It has no bound variables of its own.
 * The constructor maps the inflated tree into a six-slot array, hands the slots to the superclass
 * and registers the included binding as its child. Dirty bits are guarded by the instance lock:
 * bit 0x1 is raised when the included binding reports field 0, and bit 0x2 by invalidateAll.
 * executeBindings clears them and then runs the child's bindings.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentWebBindingImpl extends FragmentWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes holder_offline, whose binding lands in slot 1; the 6 is the
        // number of binding slots, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"holder_offline"},
            new int[] {1},
            new int[] {nl.vi.R.layout.holder_offline});
        // Views found by these ids go into slots 2 to 5, which the private constructor casts to
        // toolbar, status-bar view, progress bar and WebView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.vi.R.id.custom_toolbar, 2);
        sViewsWithIds.put(nl.vi.R.id.toolbar_status_bar, 3);
        sViewsWithIds.put(nl.vi.R.id.loading, 4);
        sViewsWithIds.put(nl.vi.R.id.webview, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Every bit starts set, so the binding counts as pending until the first bind; the
     * constructor's invalidateAll then replaces the value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the offline binding, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (nl.vi.databinding.HolderOfflineBinding) bindings[1]
            , (android.view.View) bindings[3]
            , (android.webkit.WebView) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes offline a child of this binding, so the child's rebinds are requested through this
        // one.
        setContainedBinding(this.offline);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so one full rebind refreshes both layouts.
        offline.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included layout still counts, so a caller waiting on this also
        // waits for the offline view.
        if (offline.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        offline.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOffline((nl.vi.databinding.HolderOfflineBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets a dirty bit and returns true; any other id returns false and requests no
     * rebind.
     */
    private boolean onChangeOffline(nl.vi.databinding.HolderOfflineBinding Offline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing of its own is written to views; resetting the flags and running the child's
        // pending bindings is the whole refresh.
        executeBindingsOn(offline);
    }

    /* flag mapping
        flag 0 (0x1L): offline
        flag 1 (0x2L): null
    flag mapping end*/
}
