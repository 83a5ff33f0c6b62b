/*
 * Concrete binding for the my-teams list: it maps the inflated views into three slots, nests the
 * loading-list binding, and keeps its own pending state in mDirtyFlags. The constructor tags the
 * views, registers the nested binding and calls invalidateAll, so work is queued before first use.
 * The layout has no variables, so executeBindings only clears the flags and runs the nested
 * binding. A whole-binding change reported by the nested binding sets bit 0x1 and leads to the
 * same pass.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.vi.BR;
import nl.vi.R;

public class FragmentMyTeamsListBindingImpl extends FragmentMyTeamsListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 is the root LinearLayout, 1 the included holder_loading_list, 2 the recycler.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"holder_loading_list"},
        new int[] {1},
        new int[] {R.layout.holder_loading_list});
    sViewsWithIds = new SparseIntArray();
    // The recycler has an id but no binding expressions, so it is found by id and stored in slot
    // 2.
    sViewsWithIds.put(R.id.recycler, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentMyTeamsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills an array of 3 in the slot order set up above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentMyTeamsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (nl.vi.databinding.HolderLoadingListBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    // Registering the nested binding routes its changes to onFieldChange as local field 0.
    setContainedBinding(this.competitionLoading);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first pass, so that hasPendingBindings is true right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind. The nested binding is invalidated too, so both refresh in
        // the same pass.
        mDirtyFlags = 0x2L;
    }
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
    // Work pending in the nested binding also counts as pending here.
    if (competitionLoading.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    competitionLoading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeCompetitionLoading((nl.vi.databinding.HolderLoadingListBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCompetitionLoading(nl.vi.databinding.HolderLoadingListBinding CompetitionLoading, int fieldId) {
    // Only a whole-binding change (BR._all) is taken; any other field id returns false and marks
    // nothing.
    if (fieldId == BR._all) {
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
        // Flags are cleared before running, so a change that arrives during the pass is kept for
        // the next one.
        mDirtyFlags = 0;
    }
    // Runs the nested binding's pending work now instead of waiting for its own rebind.
    executeBindingsOn(competitionLoading);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist here, yet every id is answered with true and nothing is stored.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): competitionLoading
      flag 1 (0x2L): null
    flag mapping end*/
}
