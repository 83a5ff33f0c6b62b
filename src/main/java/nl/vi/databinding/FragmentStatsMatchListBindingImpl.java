/*
 * Concrete binding for the stats match list layout that wires two included layouts as child
 * bindings and tracks pending work in a dirty-flag mask. Construction maps the inflated views into
 * a five-slot array, registers the loading and empty-state children, clears view tags and calls
 * invalidateAll, which marks this binding and both children dirty and schedules a rebind. A change
 * reported by a child arrives through onFieldChange and sets a bit. executeBindings clears the
 * mask and runs pending bindings on both children; it writes nothing to its own views. Every read
 * and write of mDirtyFlags happens while synchronized on this binding.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import nl.vi.R;
import nl.vi.feature.stats.match.list.StatsMatchListContract;

public class FragmentStatsMatchListBindingImpl extends FragmentStatsMatchListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots match the count passed to mapBindings; setIncludes says the view in slot 1
        // holds the two included layouts, which land in slots 2 and 3 with their layout ids.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"holder_loading_list", "holder_empty_list"},
                new int[] { 2, 3 },
                new int[] { R.layout.holder_loading_list, R.layout.holder_empty_list });
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id and stored in slot 4; slot 0 is the root and slot 1 the
        // include container.
        sViewsWithIds.put(R.id.recycler, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 8.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public FragmentStatsMatchListBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                             @NonNull final View root) {
        // mapBindings walks the inflated tree and returns the 5-entry array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    private FragmentStatsMatchListBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                              @NonNull final View root,
                                              @NonNull final Object[] bindings) {
        // The 2 is the number of local field ids ViewDataBinding tracks, matching ids 0 and 1 used
        // in onFieldChange for the two child bindings.
        super(bindingComponent, root, 2, (HolderLoadingListBinding) bindings[2],
                (HolderEmptyListBinding) bindings[3], (RecyclerView) bindings[4]);
        // Makes this binding the parent of each child so the children's rebinds are driven from
        // here.
        this.setContainedBinding(this.competitionLoading);
        this.setContainedBinding(this.emptyContainer);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout gave these views so mapBindings could find them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 8 also drops child-change bits 1 and 2, since the whole tree is rebound
            // anyway.
            this.mDirtyFlags = 8L;
        }
        // The children are invalidated too, so their views are rebound along with this one.
        this.competitionLoading.invalidateAll();
        this.emptyContainer.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or either child has work; the child checks
            // run outside the lock.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.competitionLoading.hasPendingBindings()) {
            return true;
        }
        return this.emptyContainer.hasPendingBindings();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // 12 is the variable id routed to the presenter; any other id returns false and nothing is
        // stored.
        if (12 == variableId) {
            this.setPresenter((StatsMatchListContract.Presenter) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable final StatsMatchListContract.Presenter presenter) {
        // Only stores the presenter; it sets no dirty bit and requests no rebind.
        this.mPresenter = presenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both children so they observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.competitionLoading.setLifecycleOwner(lifecycleOwner);
        this.emptyContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object,
                                    final int fieldId) {
        // Local field 0 is the empty-state child and 1 the loading child; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return this.onChangeEmptyContainer((HolderEmptyListBinding) object, fieldId);
            case 1 :
                return this.onChangeCompetitionLoading((HolderLoadingListBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyContainer(@Nullable final HolderEmptyListBinding object,
                                           final int fieldId) {
        // Only a change reported with property id 0 counts: it sets bit 1 and returns true, which
        // makes ViewDataBinding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCompetitionLoading(@Nullable final HolderLoadingListBinding object,
                                               final int fieldId) {
        // Same rule for the loading child, using bit 2.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read, because the only work left is running the
            // children's pending bindings.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.competitionLoading);
        executeBindingsOn(this.emptyContainer);
    }
}
