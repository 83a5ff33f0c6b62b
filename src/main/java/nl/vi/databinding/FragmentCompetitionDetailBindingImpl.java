/*
 * Implements the competition-detail binding. mapBindings fills an eleven-slot array from the tree,
 * including the included loading layout, and the constructor hands the views to the base class and
 * adopts the nested binding. Dirty flags record which variables changed. invalidateAll, setView
 * and executeBindings cooperate through them, and invalidation, pending checks, lifecycle owner
 * and binding passes are forwarded to the nested loading binding. A click on the toolbar season
 * container calls back into _internalCallbackOnClick, which forwards to the current view contract.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public class FragmentCompetitionDetailBindingImpl extends FragmentCompetitionDetailBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots: 0 is the root, 1 the included loading layout, 2 and 4 to 10 the id-mapped
        // views, and 3 the toolbar season container found by its layout tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Inside the root (index 0), the include tagged holder_loading_list goes to slot 1 and is
        // bound with R.layout.holder_loading_list.
        sIncludes.setIncludes(0,
            new String[] {"holder_loading_list"},
            new int[] {1},
            new int[] {R.layout.holder_loading_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_toolbar, 2);
        sViewsWithIds.put(R.id.selected_season, 4);
        sViewsWithIds.put(R.id.arrow, 5);
        sViewsWithIds.put(R.id.season_container, 6);
        sViewsWithIds.put(R.id.season_recycler, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.pager, 9);
        sViewsWithIds.put(R.id.overlay, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback170;

    public FragmentCompetitionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCompetitionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the mapping above, for example slot 5 is the arrow id and slot 3 the
        // toolbar season container.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (nl.vi.databinding.HolderLoadingListBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.view.View) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the loading binding as a child of this one, so it has this binding as its
        // container.
        setContainedBinding(this.competitionLoading);
        // Slot 3 was found through its layout tag, so that tag is cleared here like the root's.
        this.toolbarSeasonContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback170 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x4 and requests the first pass, which attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag for bindings that depend on no variable, so only a full
                // invalidate sets it.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated as well, so a full rebind reaches the loading layout
        // too.
        competitionLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this one too.
        if (competitionLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 routes to setCompetition and id 21 to setView, and any other id returns false.
        if (2 == variableId) {
            setCompetition((nl.vi.model.ICompetition) variable);
        }
        else if (21 == variableId) {
            setView((nl.vi.feature.stats.competition.detail.CompetitionDetailContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCompetition(@Nullable nl.vi.model.ICompetition Competition) {
        this.mCompetition = Competition;
    }
    public void setView(@Nullable nl.vi.feature.stats.competition.detail.CompetitionDetailContract.View View) {
        this.mView = View;
        synchronized(this) {
            // Marks flag 0x2, so hasPendingBindings turns true. For example, flags 0x4 become 0x6
            // before the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Id 21 matches the id setVariable routes to setView.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner as this one.
        competitionLoading.setLifecycleOwner(lifecycleOwner);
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
        // Only the 0x4 flag attaches the listener, so a setView alone (flags 0x2) leaves the
        // listener as it is. Because the listener reads mView at click time, the newest view is
        // used anyway.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbarSeasonContainer.setOnClickListener(mCallback170);
        }
        // Runs the nested binding's pending work after this binding's own.
        executeBindingsOn(competitionLoading);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // Reads the field once into a local, so the null check and the call use the same value
        // even if setView runs in between.
        nl.vi.feature.stats.competition.detail.CompetitionDetailContract.View view = mView;

        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {
            view.toggleSeasons();
        }
    }

    /**
     * Bit 0x1 is competition, 0x2 is view and 0x4 the variable-free bindings, and all bits are set
     * until the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): competition
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
}
