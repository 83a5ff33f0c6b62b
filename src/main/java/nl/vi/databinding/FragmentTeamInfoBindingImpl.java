/*
 * Concrete binding for the team info layout: a root LinearLayout, a RecyclerView found by id, and
 * no bound variables. Construction maps two slots, clears the root's tag, records itself on the
 * root and calls invalidateAll. The mask goes from -1 to 1 there and back to 0 when
 * executeBindings runs, which is all that method does.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import nl.vi.R;

public class FragmentTeamInfoBindingImpl extends FragmentTeamInfoBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the RecyclerView, slot 0 the root.
    sViewsWithIds.put(R.id.recycler, 1);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentTeamInfoBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentTeamInfoBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final Object[] bindings) {
    // Local field count 0, matching the empty switch in onFieldChange.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 1 marks a pending rebind; requestRebind schedules executeBindings, which clears it.
      this.mDirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object value) {
    @SuppressWarnings("UnnecessaryLocalVariable")
    boolean variableSet = true;
    // Stores nothing and returns true for any id.
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, @Nullable final Object object,
      final int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}
