/*
 * Declares the typed binding for the no-events row layout. It holds two bindable variables, an
 * item wrapper and a view holder, exposes getters for them, and leaves the setters abstract so a
 * subclass can record the change and schedule a rebind. The static inflate overloads build a
 * binding by inflating the layout resource, and bind attaches one to a view already inflated from
 * that layout. The overloads without a component argument fetch the default component from
 * DataBindingUtil and delegate to the deprecated overloads, which hand it to the library.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.BaseItemWrapper;

public abstract class HolderMatchDetailEventNoEventsBinding extends ViewDataBinding {
  /**
   * Item handed back to the holder when the row is clicked; this class only reads it through
   * getWrapper.
   */
  @Bindable
  protected BaseItemWrapper mWrapper;

  /**
   * Click target for the row; while it is null the subclass drops clicks.
   */
  @Bindable
  protected BaseViewHolder mHolder;

  protected HolderMatchDetailEventNoEventsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWrapper(@Nullable BaseItemWrapper wrapper);

  @Nullable
  public BaseItemWrapper getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static HolderMatchDetailEventNoEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, root still supplies layout params to the
    // inflated view, but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailEventNoEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMatchDetailEventNoEventsBinding>inflateInternal(inflater, R.layout.holder_match_detail_event_no_events, root, attachToRoot, component);
  }

  @NonNull
  public static HolderMatchDetailEventNoEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailEventNoEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<HolderMatchDetailEventNoEventsBinding>inflateInternal(inflater, R.layout.holder_match_detail_event_no_events, null, false, component);
  }

  @NonNull
  public static HolderMatchDetailEventNoEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailEventNoEventsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this same layout, because the lookup goes
    // by that layout id.
    return (HolderMatchDetailEventNoEventsBinding)bind(component, view, R.layout.holder_match_detail_event_no_events);
  }
}
