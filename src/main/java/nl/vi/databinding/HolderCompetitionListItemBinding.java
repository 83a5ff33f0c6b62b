/*
 * Typed binding for the holder_competition_list_item layout. It exposes the country and title text
 * views and the favorite check box as final fields. It also carries two bindable variables: a
 * competition-list wrapper and a view holder. Every inflate and bind factory ends at the same
 * layout resource, and the concrete subclass implements the setters that store a variable and
 * schedule the views to refresh. The getters return whatever was last stored, which is null before
 * any setter runs.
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

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.CompetitionListItemW;

public abstract class HolderCompetitionListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView country;

  @NonNull
  public final CheckBox favorite;

  @NonNull
  public final TextView title;

  /**
   * The subclass reads this both when it rebinds the views and when it handles clicks; it is
   * written through setWrapper.
   */
  @Bindable
  protected CompetitionListItemW mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * The three views arrive already resolved from the inflated layout, so the public fields are
   * non-null once constructed.
   */
  protected HolderCompetitionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView country, CheckBox favorite, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.country = country;
    this.favorite = favorite;
    this.title = title;
  }

  public abstract void setWrapper(@Nullable CompetitionListItemW wrapper);

  @Nullable
  public CompetitionListItemW getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  /**
   * Passing attachToRoot true adds the inflated row to root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static HolderCompetitionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderCompetitionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderCompetitionListItemBinding>inflateInternal(inflater, R.layout.holder_competition_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row is left detached and gets no parent layout parameters.
   */
  @NonNull
  public static HolderCompetitionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderCompetitionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderCompetitionListItemBinding>inflateInternal(inflater, R.layout.holder_competition_list_item, null, false, component);
  }

  /**
   * The view must have been inflated from holder_competition_list_item for the cast in the
   * overload below to succeed.
   */
  @NonNull
  public static HolderCompetitionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderCompetitionListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HolderCompetitionListItemBinding)bind(component, view, R.layout.holder_competition_list_item);
  }
}
