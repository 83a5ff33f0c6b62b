/*
 * Concrete subheader binding that writes the wrapper's title into the title text view. Setting the
 * wrapper marks bit 0x1 and requests a rebind, while invalidateAll sets bit 0x4. executeBindings
 * takes and clears the mask under the lock and rewrites the title when either bit is present. The
 * holder is stored without marking a bit or requesting a rebind.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.CompetitionSubheaderW;

public class HolderCompetitionSubheaderBindingImpl extends HolderCompetitionSubheaderBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public HolderCompetitionSubheaderBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots are mapped: index 0 for the root layout and index 1 for the title view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private HolderCompetitionSubheaderBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Starts from the full-refresh bit, so the first pass sets the title even before any wrapper
    // is given.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 22 selects the wrapper and 6 the holder; any other id returns false.
    if (22 == variableId) {
      setWrapper((CompetitionSubheaderW) variable);
    }
    else if (6 == variableId) {
      setHolder((BaseViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setWrapper(@Nullable CompetitionSubheaderW Wrapper) {
    this.mWrapper = Wrapper;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  public void setHolder(@Nullable BaseViewHolder Holder) {
    this.mHolder = Holder;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and resets the mask in one locked step, so a concurrent setWrapper keeps its bit for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidXDatabindingViewDataBindingSafeUnboxWrapperTitle = null;
    nl.vi.shared.wrapper.CompetitionSubheaderW wrapper = mWrapper;

    // 0x5 covers the wrapper bit and the full-refresh bit; with a null wrapper, the title is set
    // to null.
    if ((dirtyFlags & 0x5L) != 0) {



      if (wrapper != null) {
        // read wrapper.title
        androidXDatabindingViewDataBindingSafeUnboxWrapperTitle = wrapper.getTitle();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, androidXDatabindingViewDataBindingSafeUnboxWrapperTitle);
    }
  }

}
