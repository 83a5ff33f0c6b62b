/*
 * Concrete binding for the empty layout that stores its wrapper and holder but writes nothing to
 * any view. The constructor's invalidateAll sets bit 0x4 and requests a rebind, and
 * executeBindings only clears the mask. Because the setters store their values without marking
 * bits, hasPendingBindings stays false after the first pass until invalidateAll is called again.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.BaseItemWrapper;

public class HolderEmptyBindingImpl extends HolderEmptyBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public HolderEmptyBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Only one slot is mapped: index 0, for the root layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private HolderEmptyBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Setting the mask makes hasPendingBindings return true until the first pass clears it.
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
      setWrapper((BaseItemWrapper) variable);
    }
    else if (6 == variableId) {
      setHolder((BaseViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setWrapper(@Nullable BaseItemWrapper Wrapper) {
    this.mWrapper = Wrapper;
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}
