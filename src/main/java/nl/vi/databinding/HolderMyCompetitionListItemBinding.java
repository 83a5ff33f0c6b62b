/*
 * Declares the binding API for a competition list row. It holds six public view references
 * supplied through the subclass constructor, plus bindable wrapper and holder fields whose setters
 * the subclass must implement. Every static inflate and bind overload resolves to the
 * holder_my_competition_list_item layout. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, which call inflateInternal or the
 * base bind and cast the result.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.MyCompetitionListItemW;

public abstract class HolderMyCompetitionListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView country;

  @NonNull
  public final CheckBox favorite;

  @NonNull
  public final FrameLayout favoriteContainer;

  @NonNull
  public final TextView favoriteCount;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final TextView title;

  /**
   * Stored here for the getter; the subclass setter assigns it and marks it dirty, so the views
   * follow on the next rebind.
   */
  @Bindable
  protected MyCompetitionListItemW mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * _localFieldCount is handed straight to ViewDataBinding, and the views are stored exactly as
   * the subclass passes them.
   */
  protected HolderMyCompetitionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView country, CheckBox favorite, FrameLayout favoriteContainer,
      TextView favoriteCount, ImageView forward, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.country = country;
    this.favorite = favorite;
    this.favoriteContainer = favoriteContainer;
    this.favoriteCount = favoriteCount;
    this.forward = forward;
    this.title = title;
  }

  public abstract void setWrapper(@Nullable MyCompetitionListItemW Wrapper);

  @Nullable
  public MyCompetitionListItemW getWrapper() {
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
  public static HolderMyCompetitionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMyCompetitionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMyCompetitionListItemBinding>inflateInternal(inflater, nl.vi.R.layout.holder_my_competition_list_item, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent and no attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static HolderMyCompetitionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMyCompetitionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderMyCompetitionListItemBinding>inflateInternal(inflater, nl.vi.R.layout.holder_my_competition_list_item, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from holder_my_competition_list_item.
   */
  @NonNull
  public static HolderMyCompetitionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMyCompetitionListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HolderMyCompetitionListItemBinding)bind(component, view, nl.vi.R.layout.holder_my_competition_list_item);
  }
}
