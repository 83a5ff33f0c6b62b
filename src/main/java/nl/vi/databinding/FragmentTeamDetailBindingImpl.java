/*
 * Concrete binding for the team detail layout with no variables and no expressions, so its only
 * work is locating views and keeping a dirty mask. The constructor maps the inflated tree into
 * four slots, clears the root's tag, stores itself on the root and calls invalidateAll.
 * invalidateAll sets the mask to 1 and requests a rebind, and executeBindings then just resets the
 * mask to 0.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import nl.vi.R;

public class FragmentTeamDetailBindingImpl extends FragmentTeamDetailBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Toolbar, tabs and pager are found by id into slots 1 to 3; slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.custom_toolbar, 1);
    sViewsWithIds.put(R.id.tabs, 2);
    sViewsWithIds.put(R.id.pager, 3);
  }

  /**
   * Stays -1 until the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentTeamDetailBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentTeamDetailBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final Object[] bindings) {
    // Local field count 0: nothing is observed, so onFieldChange has no cases.
    super(bindingComponent, root, 0, (Toolbar) bindings[1], (ViewPager) bindings[3],
        (TabLayout) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later bind call on the same view can find it.
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Clearing the mask is all that remains, since no view takes a bound value.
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
