/*
 * Declares the binding for the single-topic list grid holder, which exposes the bookmark ImageView
 * and the RecyclerView and holds a bindable SingleTopicList wrapper. setWrapper is left to the
 * subclass, which must store the wrapper and request a rebind. getWrapper returns the stored field
 * unchanged. The inflate and bind overloads all point at holder_grid_single_topic_list, and the
 * overloads without a component pass DataBindingUtil's default.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.vi.R;
import nl.vi.shared.wrapper.grid.SingleTopicList;

public abstract class HolderGridSingleTopicListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected SingleTopicList mWrapper;

  protected HolderGridSingleTopicListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bookmark, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmark = bookmark;
    this.recycler = recycler;
  }

  /**
   * Storing the field without raising a dirty flag would not refresh the views, since
   * executeBindings acts only on flagged passes.
   */
  public abstract void setWrapper(@Nullable SingleTopicList wrapper);

  @Nullable
  public SingleTopicList getWrapper() {
    // Null before the first setWrapper call or after setWrapper(null).
    return mWrapper;
  }

  @NonNull
  public static HolderGridSingleTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shortest attaching form, which supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderGridSingleTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderGridSingleTopicListBinding>inflateInternal(inflater, R.layout.holder_grid_single_topic_list, root, attachToRoot, component);
  }

  @NonNull
  public static HolderGridSingleTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderGridSingleTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller places the root view.
    return ViewDataBinding.<HolderGridSingleTopicListBinding>inflateInternal(inflater, R.layout.holder_grid_single_topic_list, null, false, component);
  }

  @NonNull
  public static HolderGridSingleTopicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderGridSingleTopicListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from holder_grid_single_topic_list, matching the cast target.
    return (HolderGridSingleTopicListBinding)bind(component, view, R.layout.holder_grid_single_topic_list);
  }
}
