/*
 * Typed binding for the holder_pro_category_button layout, holding a ProCategoryButtonW wrapper
 * and a BaseViewHolder as bindable fields with public getters and subclass-supplied setters. Every
 * inflate and bind factory funnels into ViewDataBinding with this layout id. The overloads that
 * take no component use DataBindingUtil's default one.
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
import nl.vi.shared.wrapper.ProCategoryButtonW;

public abstract class HolderProCategoryButtonBinding extends ViewDataBinding {
  /**
   * Holds the wrapper whose item title the button shows; it is null until setWrapper runs.
   */
  @Bindable
  protected ProCategoryButtonW mWrapper;

  /**
   * Receives the button's clicks; a click is ignored while this is null.
   */
  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * Subclasses pass the number of observed local fields; the implementation here passes 0.
   */
  protected HolderProCategoryButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWrapper(@Nullable ProCategoryButtonW wrapper);

  @Nullable
  public ProCategoryButtonW getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static HolderProCategoryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root immediately, while false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProCategoryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HolderProCategoryButtonBinding>inflateInternal(inflater, R.layout.holder_pro_category_button, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HolderProCategoryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProCategoryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the view is created detached and without parent layout parameters.
    return ViewDataBinding.<HolderProCategoryButtonBinding>inflateInternal(inflater, R.layout.holder_pro_category_button, null, false, bindingComponent);
  }

  @NonNull
  public static HolderProCategoryButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProCategoryButtonBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on view having been inflated from holder_pro_category_button.
    return (HolderProCategoryButtonBinding)bind(bindingComponent, view, R.layout.holder_pro_category_button);
  }
}
