/*
 * Declares the binding type for the holder_ad_square layout. It exposes the ad container and the
 * root LinearLayout as final view fields and holds one bindable wrapper, whose setter a subclass
 * supplies. Every static inflate and bind overload ends in the library's inflateInternal or bind
 * with this layout id, so each returns a binding already tied to its views. Overloads without a
 * component pass DataBindingUtil's default component.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.shared.wrapper.BaseAdW;

public abstract class HolderAdSquareBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout adSpot;

  @NonNull
  public final LinearLayout parent;

  /**
   * Holds the last value given to setWrapper, and getWrapper returns it unchanged.
   */
  @Bindable
  protected BaseAdW mWrapper;

  protected HolderAdSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adSpot, LinearLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adSpot = adSpot;
    this.parent = parent;
  }

  public abstract void setWrapper(@Nullable BaseAdW wrapper);

  @Nullable
  public BaseAdW getWrapper() {
    return mWrapper;
  }

  @NonNull
  public static HolderAdSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated root is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderAdSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderAdSquareBinding>inflateInternal(inflater, nl.vi.R.layout.holder_ad_square, root, attachToRoot, component);
  }

  @NonNull
  public static HolderAdSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderAdSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderAdSquareBinding>inflateInternal(inflater, nl.vi.R.layout.holder_ad_square, null, false, component);
  }

  @NonNull
  public static HolderAdSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderAdSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the library builds for the view, so the view should come
    // from holder_ad_square.
    return (HolderAdSquareBinding)bind(component, view, nl.vi.R.layout.holder_ad_square);
  }
}
