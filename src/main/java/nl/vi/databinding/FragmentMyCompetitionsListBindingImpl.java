/*
 * Binds a fragment layout whose RelativeLayout root holds an included loading-list layout and a
 * RecyclerView, and declares no variables of its own. The constructor maps the inflated views into
 * a three-slot array, hands the include and the list to the parent binding, and then marks
 * everything dirty. Each call that invalidates, checks pending work, sets the lifecycle owner or
 * runs bindings is also passed to the included loading binding, so the two bindings stay in step.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public class FragmentMyCompetitionsListBindingImpl extends FragmentMyCompetitionsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has room for three views. The include is declared on view 0 (the root), its
        // binding goes into slot 1, and it uses the holder_loading_list layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"holder_loading_list"},
            new int[] {1},
            new int[] {R.layout.holder_loading_list});
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding tag get fixed slots. The recycler takes slot 2,
        // after the root (0) and the include (1).
        sViewsWithIds.put(R.id.recycler, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMyCompetitionsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a three-element array using the view
        // tags and the two static tables. The private constructor then reads only from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMyCompetitionsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count here is 1, where the other screens pass 0. onFieldChange still
        // returns false, so no change seen through that slot requests a rebind.
        super(bindingComponent, root, 1
            , (nl.vi.databinding.HolderLoadingListBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag was only needed while mapping. Clearing it frees the tag before
        // setRootTag stores the binding.
        this.mboundView0.setTag(null);
        // Registers the include as a child, so its rebind requests go through this binding. This
        // must run before invalidateAll, which calls into competitionLoading.
        setContainedBinding(this.competitionLoading);
        // Stores this binding on the root view, so a later bind or lookup on the same view finds
        // it instead of mapping again.
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass, so executeBindings runs before the
        // first frame is drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the same lock that executeBindings uses to read and
                // clear it, so an invalidation that arrives during a pass is not wiped out.
                mDirtyFlags = 0x1L;
        }
        // Invalidates the include as well, so a full refresh also redraws the loading layout.
        competitionLoading.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding's flag is set or while the included loading binding still
     * has work. A caller waiting for pending bindings therefore waits for both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (competitionLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No layout variables are declared, so the method returns false for every id and ignores the
     * value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included layout, so both use one lifecycle.
        competitionLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change notification never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flag as one locked step. A concurrent invalidateAll either
            // lands before the read or sets the flag again and requests a new pass.
            mDirtyFlags = 0;
        }
        // This layout binds nothing itself, so the pass only runs the included loading binding's
        // pending work.
        executeBindingsOn(competitionLoading);
    }

    /**
     * Starts with every bit set, which is nonzero, so hasPendingBindings reports true until the
     * first executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
