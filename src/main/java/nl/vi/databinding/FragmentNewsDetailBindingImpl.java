/*
 * Concrete binding for the news detail layout: it maps six view slots, nests the offline binding,
 * and keeps its own pending state in mDirtyFlags. The article item arrives through setVariable id
 * 9 but is only stored, so executeBindings just clears the flags and runs the offline binding.
 * Invalidation, the lifecycle owner and pending-state checks are all passed on to the offline
 * binding. A whole-binding change from that binding sets bit 0x1 here.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.vi.BR;
import nl.vi.R;

public class FragmentNewsDetailBindingImpl extends FragmentNewsDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: 0 is the root RelativeLayout and 1 is the included holder_offline binding; slots
    // 2 to 5 are filled by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"holder_offline"},
        new int[] {1},
        new int[] {R.layout.holder_offline});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webview, 2);
    sViewsWithIds.put(R.id.toolbar_container, 3);
    sViewsWithIds.put(R.id.custom_toolbar, 4);
    sViewsWithIds.put(R.id.loading, 5);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentNewsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once and fills the six slots, which the private constructor casts
    // by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (androidx.appcompat.widget.Toolbar) bindings[4]
      , (android.widget.ProgressBar) bindings[5]
      , (nl.vi.databinding.HolderOfflineBinding) bindings[1]
      , (android.widget.LinearLayout) bindings[3]
      , (nl.vi.shared.widget.ObservableWebView) bindings[2]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registering the offline binding routes its changes to onFieldChange as local field 0.
    setContainedBinding(this.offline);
    setRootTag(root);
    // Queues the first pass so that pending work exists before first use.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks a full rebind. The offline binding is invalidated in the same call, so
        // both refresh together.
        mDirtyFlags = 0x4L;
    }
    offline.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work pending in the offline binding also counts as pending here.
    if (offline.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 9 is accepted; it stores the item. Any other id returns false.
    if (9 == variableId) {
      setItem((nl.vi.model.IArticle) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(@Nullable nl.vi.model.IArticle Item) {
    // No dirty bit or rebind follows, because nothing in executeBindings reads mItem.
    this.mItem = Item;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The offline binding gets the same lifecycle owner, so its LiveData-style observation follows
    // this fragment's lifecycle.
    offline.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeOffline((nl.vi.databinding.HolderOfflineBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOffline(nl.vi.databinding.HolderOfflineBinding Offline, int fieldId) {
    // Only a whole-binding change (BR._all) marks bit 0x1. Other field ids return false.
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
        // Flags are cleared first, so changes during the pass are kept for the next one.
        mDirtyFlags = 0;
    }
    // Runs the offline binding's pending work now, as part of this pass.
    executeBindingsOn(offline);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): offline
      flag 2 (0x4L): null
    flag mapping end*/
}
