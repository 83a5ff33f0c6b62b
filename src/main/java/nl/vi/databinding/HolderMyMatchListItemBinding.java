/*
 * Declares the binding API for a match list row. It exposes the favorite CheckBox and the minute
 * TextView given by the subclass constructor, and holds bindable MatchListItemW and BaseViewHolder
 * fields whose setters the subclass implements. Every inflate and bind overload targets
 * holder_my_match_list_item. Those without a component argument fetch DataBindingUtil's default
 * component and delegate to the deprecated forms.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.MatchListItemW;

public abstract class HolderMyMatchListItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox favorite;

  @NonNull
  public final TextView minute;

  @Bindable
  protected MatchListItemW mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * The two views are stored as the subclass passes them, and _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected HolderMyMatchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox favorite, TextView minute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favorite = favorite;
    this.minute = minute;
  }

  public abstract void setWrapper(@Nullable MatchListItemW Wrapper);

  @Nullable
  public MatchListItemW getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder Holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  /**
   * Following LayoutInflater rules, root supplies layout parameters and receives the row only when
   * attachToRoot is true.
   */
  @NonNull
  public static HolderMyMatchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMyMatchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMyMatchListItemBinding>inflateInternal(inflater, nl.vi.R.layout.holder_my_match_list_item, root, attachToRoot, component);
  }

  /**
   * With no parent and no attaching, the caller must place the returned root view itself.
   */
  @NonNull
  public static HolderMyMatchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMyMatchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderMyMatchListItemBinding>inflateInternal(inflater, nl.vi.R.layout.holder_my_match_list_item, null, false, component);
  }

  @NonNull
  public static HolderMyMatchListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from holder_my_match_list_item.
   */
  @NonNull
  @Deprecated
  public static HolderMyMatchListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderMyMatchListItemBinding)bind(component, view, nl.vi.R.layout.holder_my_match_list_item);
  }
}
