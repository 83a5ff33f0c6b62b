/*
 * Typed binding for the holder_pro_category_label layout with one bindable String label, read
 * through getLabel and set through an abstract setLabel. The static inflate and bind overloads all
 * pass this layout id to ViewDataBinding, and the ones without a component use DataBindingUtil's
 * default component.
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

public abstract class HolderProCategoryLabelBinding extends ViewDataBinding {
  /**
   * Text shown by the label row; it is null until setLabel is called.
   */
  @Bindable
  protected String mLabel;

  /**
   * Forwards the component, root and observed-field count to ViewDataBinding.
   */
  protected HolderProCategoryLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static HolderProCategoryLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root right away; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProCategoryLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HolderProCategoryLabelBinding>inflateInternal(inflater, R.layout.holder_pro_category_label, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HolderProCategoryLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProCategoryLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root's layout parameters from the XML are not applied.
    return ViewDataBinding.<HolderProCategoryLabelBinding>inflateInternal(inflater, R.layout.holder_pro_category_label, null, false, bindingComponent);
  }

  @NonNull
  public static HolderProCategoryLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProCategoryLabelBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Valid only for a view whose layout is holder_pro_category_label.
    return (HolderProCategoryLabelBinding)bind(bindingComponent, view, R.layout.holder_pro_category_label);
  }
}
