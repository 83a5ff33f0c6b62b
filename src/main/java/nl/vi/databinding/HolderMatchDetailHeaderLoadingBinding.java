/*
 * Declares the binding type for the loading-state match header. It carries only a bindable match
 * and no view references, and its static factories inflate or bind the
 * holder_match_detail_header_loading layout. A subclass implements setMatch.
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
import nl.vi.model.IMatch;

/**
 * No view fields are exposed, so callers use this type only to inflate or bind the layout and to
 * set the match.
 */
public abstract class HolderMatchDetailHeaderLoadingBinding extends ViewDataBinding {
  /**
   * Kept for getMatch; whether it affects any view depends on the subclass.
   */
  @Bindable
  protected IMatch mMatch;

  /**
   * Takes no view arguments because the layout exposes no named views.
   */
  protected HolderMatchDetailHeaderLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null; the subclass decides whether a value schedules any update.
   */
  public abstract void setMatch(@Nullable IMatch match);

  @Nullable
  public IMatch getMatch() {
    return mMatch;
  }

  /**
   * Uses the default binding component and inflates the loading header layout.
   */
  @NonNull
  public static HolderMatchDetailHeaderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailHeaderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMatchDetailHeaderLoadingBinding>inflateInternal(inflater, R.layout.holder_match_detail_header_loading, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is returned unattached and without parent layout
   * parameters.
   */
  @NonNull
  public static HolderMatchDetailHeaderLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailHeaderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderMatchDetailHeaderLoadingBinding>inflateInternal(inflater, R.layout.holder_match_detail_header_loading, null, false, component);
  }

  /**
   * Binds an existing view expected to be the root of the loading header layout.
   */
  public static HolderMatchDetailHeaderLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderMatchDetailHeaderLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed on this layout's id.
    return (HolderMatchDetailHeaderLoadingBinding)bind(component, view, R.layout.holder_match_detail_header_loading);
  }
}
