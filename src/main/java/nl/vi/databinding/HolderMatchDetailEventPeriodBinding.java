/*
 * Declares the typed binding for the period row layout. It keeps a period-start wrapper and a view
 * holder as bindable variables, with getters here and setters left abstract for the subclass to
 * implement. The static inflate overloads build a binding by inflating the layout resource, and
 * bind attaches one to a view already inflated from it. The overloads without a component fetch
 * the default one from DataBindingUtil and delegate to the deprecated overloads.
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
import nl.vi.shared.wrapper.MatchEventPeriodStartW;

public abstract class HolderMatchDetailEventPeriodBinding extends ViewDataBinding {
  /**
   * Unlike the other event rows, this variable is typed to the period-start wrapper, so
   * setVariable in a subclass would cast its argument to that type.
   */
  @Bindable
  protected MatchEventPeriodStartW mWrapper;

  /**
   * Target for row clicks in a subclass; while it is null, clicks have no receiver.
   */
  @Bindable
  protected BaseViewHolder mHolder;

  protected HolderMatchDetailEventPeriodBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWrapper(@Nullable MatchEventPeriodStartW wrapper);

  @Nullable
  public MatchEventPeriodStartW getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static HolderMatchDetailEventPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, root still provides layout params, but the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailEventPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMatchDetailEventPeriodBinding>inflateInternal(inflater, R.layout.holder_match_detail_event_period, root, attachToRoot, component);
  }

  @NonNull
  public static HolderMatchDetailEventPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailEventPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no container layout params and is not attached.
    return ViewDataBinding.<HolderMatchDetailEventPeriodBinding>inflateInternal(inflater, R.layout.holder_match_detail_event_period, null, false, component);
  }

  @NonNull
  public static HolderMatchDetailEventPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailEventPeriodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this same layout, because the lookup goes
    // by that layout id.
    return (HolderMatchDetailEventPeriodBinding)bind(component, view, R.layout.holder_match_detail_event_period);
  }
}
