/*
 * Declares the binding type for the holder_archive_read_more layout. It exposes no view fields and
 * carries two bindable values, a view holder and a read-more wrapper, whose setters a subclass
 * supplies. The static inflate and bind overloads all resolve to the library's inflateInternal or
 * bind with this layout id. The overloads without a component pass DataBindingUtil's default
 * component.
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

import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.ArchiveReadmoreW;

public abstract class HolderArchiveReadMoreBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Held apart from the wrapper so that each can be set on its own; getHolder returns whatever was
   * last stored.
   */
  @Bindable
  protected BaseViewHolder mHolder;

  @Bindable
  protected ArchiveReadmoreW mWrapper;

  protected HolderArchiveReadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWrapper(@Nullable ArchiveReadmoreW wrapper);

  @Nullable
  public ArchiveReadmoreW getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static HolderArchiveReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root, or whether root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderArchiveReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderArchiveReadMoreBinding>inflateInternal(inflater, nl.vi.R.layout.holder_archive_read_more, root, attachToRoot, component);
  }

  @NonNull
  public static HolderArchiveReadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderArchiveReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root view, which the caller must add
    // to a parent itself.
    return ViewDataBinding.<HolderArchiveReadMoreBinding>inflateInternal(inflater, nl.vi.R.layout.holder_archive_read_more, null, false, component);
  }

  @NonNull
  public static HolderArchiveReadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderArchiveReadMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding the library builds, so the view should come from
    // holder_archive_read_more.
    return (HolderArchiveReadMoreBinding)bind(component, view, nl.vi.R.layout.holder_archive_read_more);
  }
}
