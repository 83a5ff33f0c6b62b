/*
 * Declares the binding for the topic-list grid holder, with a bookmark ImageView, a RecyclerView
 * and a bindable TopicList wrapper. The subclass must implement setWrapper so that it both stores
 * mWrapper and schedules a rebind, while getWrapper returns whatever was last stored. Every
 * inflate and bind overload uses holder_grid_topic_list, and the overloads without a component
 * fall back to the default component.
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
import nl.vi.shared.wrapper.grid.TopicList;

public abstract class HolderGridTopicListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected TopicList mWrapper;

  protected HolderGridTopicListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bookmark, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmark = bookmark;
    this.recycler = recycler;
  }

  /**
   * The implementation is responsible for marking the binding dirty, or the views keep showing the
   * previous wrapper.
   */
  public abstract void setWrapper(@Nullable TopicList wrapper);

  @Nullable
  public TopicList getWrapper() {
    // Returns the stored wrapper, which may be null.
    return mWrapper;
  }

  @NonNull
  public static HolderGridTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderGridTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderGridTopicListBinding>inflateInternal(inflater, R.layout.holder_grid_topic_list, root, attachToRoot, component);
  }

  @NonNull
  public static HolderGridTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderGridTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is not attached and has no parent layout
    // parameters.
    return ViewDataBinding.<HolderGridTopicListBinding>inflateInternal(inflater, R.layout.holder_grid_topic_list, null, false, component);
  }

  @NonNull
  public static HolderGridTopicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderGridTopicListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view that was inflated from holder_grid_topic_list.
    return (HolderGridTopicListBinding)bind(component, view, R.layout.holder_grid_topic_list);
  }
}
