/*
 * Binds the main activity layout, which holds the included loading-list layout and one tappable
 * overlay. The constructor has mapBindings fill a 9-slot view array, passes the typed views to the
 * superclass and records the included binding as a child. invalidateAll sets the single dirty bit
 * and also invalidates the child. executeBindings then takes the bits under the lock and attaches
 * the overlay click listener before running the child's bindings. A click is routed back through
 * _internalCallbackOnClick, which makes the clicked view visible. The layout has no variables, so
 * setVariable sets nothing and returns true for any id.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityMainBindingImpl extends ActivityMainBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 9 binding slots; the view in slot 1 includes holder_loading_list, and its
        // binding is stored in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"holder_loading_list"},
            new int[] {3},
            new int[] {nl.vi.R.layout.holder_loading_list});
        // Views that have an id but no binding expression are found through this id-to-slot map
        // and land in slots 4 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.vi.R.id.pager, 4);
        sViewsWithIds.put(nl.vi.R.id.view_container, 5);
        sViewsWithIds.put(nl.vi.R.id.nav_container, 6);
        sViewsWithIds.put(nl.vi.R.id.nav, 7);
        sViewsWithIds.put(nl.vi.R.id.live_stream_container, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final nl.vi.databinding.HolderLoadingListBinding mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 9-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each cast must match the view type declared
        // in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (nl.vi.shared.widget.VIBottomNavigation) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (nl.vi.shared.widget.LockedViewPager) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Clears the tag that mapBindings used to find this view, so the view's tag is free for
        // other use.
        this.loading.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (nl.vi.databinding.HolderLoadingListBinding) bindings[3];
        // Makes this binding the container of the included binding, so the child's rebind requests
        // go through this binding.
        setContainedBinding(this.mboundView1);
        this.navOverlay.setTag(null);
        setRootTag(root);
        // Click callback with source id 1; its clicks arrive at _internalCallbackOnClick.
        mCallback1 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first binding pass attaches the overlay listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this binding.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding so it observes under the same
        // lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A change made during binding sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so the listener is attached on the first pass and after
        // each later invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            this.navOverlay.setOnClickListener(mCallback1);
        }
        // Runs the included binding's pending bindings right after this binding's own.
        executeBindingsOn(mboundView1);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean callbackArg0JavaLangObjectNull = false;
        // sourceId is ignored because there is one callback; a null view does nothing.
        callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
        if (callbackArg0JavaLangObjectNull) {
            callbackArg_0.setVisibility(android.view.View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
