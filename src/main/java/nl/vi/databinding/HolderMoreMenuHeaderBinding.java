/*
 * Describes a menu header row with a single text view, date, plus a MoreMenuHeaderW wrapper and a
 * BaseViewHolder as bindable inputs. Static factories inflate or attach the
 * holder_more_menu_header layout. The setters are abstract so the concrete subclass decides how
 * each change triggers a rebind; the getters return the protected fields those setters fill.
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
import nl.vi.shared.wrapper.MoreMenuHeaderW;

public abstract class HolderMoreMenuHeaderBinding extends ViewDataBinding {
  /**
   * Receives the wrapper's title during binding.
   */
  @NonNull
  public final TextView date;

  @Bindable
  protected MoreMenuHeaderW mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * The subclass passes the text view taken from slot 1 of its bindings array and 0 as the field
   * count.
   */
  protected HolderMoreMenuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
  }

  public abstract void setWrapper(@Nullable MoreMenuHeaderW wrapper);

  @Nullable
  public MoreMenuHeaderW getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static HolderMoreMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMoreMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path resolves holder_more_menu_header here; the overloads without a
    // component supply the default one.
    return ViewDataBinding.<HolderMoreMenuHeaderBinding>inflateInternal(inflater, R.layout.holder_more_menu_header, root, attachToRoot, component);
  }

  @NonNull
  public static HolderMoreMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMoreMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the view to a container.
    return ViewDataBinding.<HolderMoreMenuHeaderBinding>inflateInternal(inflater, R.layout.holder_more_menu_header, null, false, component);
  }

  public static HolderMoreMenuHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderMoreMenuHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from holder_more_menu_header.
    return (HolderMoreMenuHeaderBinding)bind(component, view, R.layout.holder_more_menu_header);
  }
}
