/*
 * Concrete binding for the stats pager layout that attaches four click callbacks and three text
 * resources and forwards clicks to the presenter. Each callback is an OnClickListener holding this
 * binding and a source id from 1 to 4. A click comes back through _internalCallbackOnClick, which
 * reads mPresenter at that moment and calls it only when it is non-null. Bit 2 of mDirtyFlags, set
 * by invalidateAll, is the only bit executeBindings acts on, so listeners and texts are applied on
 * the first rebind after construction or invalidation. setPresenter sets bit 1, notifies property
 * 12 and requests a rebind.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import nl.vi.R;
import nl.vi.feature.stats.pager.StatsPagerContract;
import nl.vi.generated.callback.OnClickListener;
import nl.vi.shared.base.binding.TextAdapters;

public class FragmentStatsPagerBindingImpl extends FragmentStatsPagerBinding implements nl.vi.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts; the five views listed here are found by id into slots 6 to 10, while
    // slots 1 to 5 hold the views that executeBindings writes to.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusbar, 6);
    sViewsWithIds.put(R.id.tabs, 7);
    sViewsWithIds.put(R.id.divider, 8);
    sViewsWithIds.put(R.id.pager, 9);
    sViewsWithIds.put(R.id.sort_dialog, 10);
  }

  /**
   * Every bit is set until the constructor's invalidateAll replaces the mask with 2.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * These four listeners are created once in the constructor with source ids 3, 4, 1 and 2 in
   * field order; those ids, not the field names, select the branch in _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback113;
  @Nullable
  private final android.view.View.OnClickListener mCallback114;
  @Nullable
  private final android.view.View.OnClickListener mCallback111;
  @Nullable
  private final android.view.View.OnClickListener mCallback112;

  public FragmentStatsPagerBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Maps the tree into an 11-slot array: 0 is the root RelativeLayout, 1 to 5 are the views
    // written by executeBindings, and 6 to 10 are the id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes,
        sViewsWithIds));
  }

  private FragmentStatsPagerBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final Object[] bindings) {
    // Local field count 0: this binding observes no child bindings or observable fields, so
    // onFieldChange has nothing to handle.
    super(bindingComponent, root, 0, (View) bindings[8], (ViewPager) bindings[9], (Button) bindings[4],
        (RelativeLayout) bindings[10], (RelativeLayout) bindings[2], (Button) bindings[5], (ImageView) bindings[1],
        (View) bindings[6], (TabLayout) bindings[7], (TextView) bindings[3]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the layout tags on the views that take listeners or text, now that mapBindings has
    // found them.
    this.sortComp.setTag(null);
    this.sortOverlay.setTag(null);
    this.sortTime.setTag(null);
    this.sorting.setTag(null);
    this.title.setTag(null);
    this.setRootTag(root);
    // listeners
    this.mCallback113 = new OnClickListener(this, 3);
    this.mCallback114 = new OnClickListener(this, 4);
    this.mCallback111 = new OnClickListener(this, 1);
    this.mCallback112 = new OnClickListener(this, 2);
    // Runs after the listeners exist, so the first executeBindings can attach them.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 2, the bit that makes executeBindings reapply listeners and
      // texts.
      this.mDirtyFlags = 2L;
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
    // 12 is the presenter's variable id, the same id setPresenter passes to notifyPropertyChanged;
    // other ids return false.
    if (12 == variableId) {
      this.setPresenter((StatsPagerContract.Presenter) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable final StatsPagerContract.Presenter presenter) {
    this.mPresenter = presenter;
    // Sets bit 1, which executeBindings does not test, because callbacks look up mPresenter when
    // clicked. Example: after construction the mask is 2; setPresenter makes it 3 and the next
    // pass, seeing 3 & 2, attaches everything; a later setPresenter leaves 1, and 1 & 2 is 0, so
    // nothing is reassigned.
    synchronized(this) {
      this.mDirtyFlags |= 1L;
    }
    // Tells observers of property 12 that the presenter changed before scheduling the rebind.
    this.notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the mask under the lock, so a change made during this pass sets bits for
      // the next one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    StatsPagerContract.Presenter presenter = this.mPresenter;
    if ((dirtyFlags & 2L) != 0L) {
      this.sortComp.setOnClickListener(this.mCallback113);
      // TextAdapters.setText receives a string resource id for each of the two buttons and the
      // title.
      TextAdapters.setText(this.sortComp, R.string.text_stats_matchfilter_league_btn);
      this.sortOverlay.setOnClickListener(this.mCallback112);
      this.sortTime.setOnClickListener(this.mCallback114);
      TextAdapters.setText(this.sortTime, R.string.text_stats_matchfilter_startime_btn);
      this.sorting.setOnClickListener(this.mCallback111);
      TextAdapters.setText(this.title, R.string.text_stats_matchfilter_title);
    }
  }

  @Override
  public final void _internalCallbackOnClick(final int sourceId, @Nullable final View view) {
    switch (sourceId) {
      case 1: {
        // Reads the field at click time; a click before any presenter is set, or after it is set
        // to null, does nothing.
        final StatsPagerContract.Presenter presenter = this.mPresenter;
        final boolean presenterSet = presenter != null;
        if (presenterSet) {
          presenter.onSortingClicked();
        }
        break;
      }
      // The overlay and the sorting icon both call onSortingClicked.
      case 2: {
        final StatsPagerContract.Presenter presenter = this.mPresenter;
        final boolean presenterSet = presenter != null;
        if (presenterSet) {
          presenter.onSortingClicked();
        }
        break;
      }
      // Ids 3 and 4 are the two sort buttons, each calling its own sort method on the presenter.
      case 3: {
        final StatsPagerContract.Presenter presenter = this.mPresenter;
        final boolean presenterSet = presenter != null;
        if (presenterSet) {
          presenter.sortByCompetition();
        }
        break;
      }
      case 4: {
        final StatsPagerContract.Presenter presenter = this.mPresenter;
        final boolean presenterSet = presenter != null;
        if (presenterSet) {
          presenter.sortByTime();
        }
        break;
      }
    }
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, @Nullable final Object object,
      final int fieldId) {
    // With a local field count of 0 nothing is registered for observation, so no change is ever
    // reported.
    return false;
  }

}
