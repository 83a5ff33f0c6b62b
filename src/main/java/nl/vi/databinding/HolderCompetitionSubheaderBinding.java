/*
 * Typed binding for the holder_competition_subheader layout. It exposes the title text view and
 * carries two bindable variables: a subheader wrapper and a view holder. Each inflate and bind
 * factory resolves to that same layout resource, and the short overloads supply the default
 * binding component. The concrete subclass implements the setters, and the getters return the last
 * stored values, null until set.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.CompetitionSubheaderW;

public abstract class HolderCompetitionSubheaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * This is the source of the title text, which the subclass reads on each rebind.
   */
  @Bindable
  protected CompetitionSubheaderW mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * The title arrives already resolved from the inflated layout, so it is non-null once
   * constructed.
   */
  protected HolderCompetitionSubheaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setWrapper(@Nullable CompetitionSubheaderW wrapper);

  @Nullable
  public CompetitionSubheaderW getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static HolderCompetitionSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderCompetitionSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderCompetitionSubheaderBinding>inflateInternal(inflater, R.layout.holder_competition_subheader, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the view detached and without parent layout parameters.
   */
  @NonNull
  public static HolderCompetitionSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderCompetitionSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderCompetitionSubheaderBinding>inflateInternal(inflater, R.layout.holder_competition_subheader, null, false, component);
  }

  /**
   * The view must have been inflated from holder_competition_subheader for the cast in the
   * overload below to succeed.
   */
  @NonNull
  public static HolderCompetitionSubheaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderCompetitionSubheaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HolderCompetitionSubheaderBinding)bind(component, view, R.layout.holder_competition_subheader);
  }
}
