/*
 * Declares the binding contract for one away-side lineup row. It exposes a shirt-number TextView
 * and a player TextView, plus two bindable variables (a lineup wrapper and a view holder) whose
 * setters a subclass implements. The static inflate and bind methods create the binding for
 * R.layout.holder_match_detail_lineup_away or attach it to an existing view, using
 * DataBindingUtil's default component unless one is given.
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
import nl.vi.shared.wrapper.BaseLineupW;

public abstract class HolderMatchDetailLineupAwayBinding extends ViewDataBinding {
  @NonNull
  public final TextView number;

  @NonNull
  public final TextView player;

  @Bindable
  protected BaseViewHolder mHolder;

  @Bindable
  protected BaseLineupW mWrapper;

  /**
   * Stores the two views already located in the inflated row and passes the observed-field count
   * to ViewDataBinding.
   */
  protected HolderMatchDetailLineupAwayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView number, TextView player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.number = number;
    this.player = player;
  }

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
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the view
   * to a parent itself.
   */
  @NonNull
  public static HolderMatchDetailLineupAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailLineupAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMatchDetailLineupAwayBinding>inflateInternal(inflater, R.layout.holder_match_detail_lineup_away, root, attachToRoot, component);
  }

  @NonNull
  public static HolderMatchDetailLineupAwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  @Deprecated
  public static HolderMatchDetailLineupAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderMatchDetailLineupAwayBinding>inflateInternal(inflater, R.layout.holder_match_detail_lineup_away, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from this layout.
   */
  public static HolderMatchDetailLineupAwayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderMatchDetailLineupAwayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from holder_match_detail_lineup_away.
    return (HolderMatchDetailLineupAwayBinding)bind(component, view, R.layout.holder_match_detail_lineup_away);
  }
}
