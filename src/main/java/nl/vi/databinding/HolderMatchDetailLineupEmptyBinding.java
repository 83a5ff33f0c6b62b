/*
 * Declares the binding for the empty lineup row, R.layout.holder_match_detail_lineup_empty. It
 * exposes no view fields, only two bindable variables (a lineup wrapper and a view holder) whose
 * setters a subclass implements. The static inflate and bind methods create the binding from the
 * layout or attach it to an existing view, using DataBindingUtil's default component unless one is
 * passed.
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
import nl.vi.shared.wrapper.BaseLineupW;

public abstract class HolderMatchDetailLineupEmptyBinding extends ViewDataBinding {
  @Bindable
  protected BaseViewHolder mHolder;

  @Bindable
  protected BaseLineupW mWrapper;

  /**
   * Only passes the binding component, root and observed-field count on to ViewDataBinding, since
   * this class holds no view references.
   */
  protected HolderMatchDetailLineupEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the subclass decides how a new wrapper or holder is marked for rebinding.
   */
  public abstract void setWrapper(@Nullable BaseLineupW wrapper);

  @Nullable
  public BaseLineupW getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  /**
   * When attachToRoot is true the row is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static HolderMatchDetailLineupEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailLineupEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMatchDetailLineupEmptyBinding>inflateInternal(inflater, R.layout.holder_match_detail_lineup_empty, root, attachToRoot, component);
  }

  @NonNull
  public static HolderMatchDetailLineupEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; root is null and nothing is attached.
   */
  @NonNull
  @Deprecated
  public static HolderMatchDetailLineupEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderMatchDetailLineupEmptyBinding>inflateInternal(inflater, R.layout.holder_match_detail_lineup_empty, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static HolderMatchDetailLineupEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderMatchDetailLineupEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from holder_match_detail_lineup_empty.
    return (HolderMatchDetailLineupEmptyBinding)bind(component, view, R.layout.holder_match_detail_lineup_empty);
  }
}
