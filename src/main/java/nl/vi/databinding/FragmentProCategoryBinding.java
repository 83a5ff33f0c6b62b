/*
 * Gives typed access to the fragment_pro_category layout, which exposes a RecyclerView and a
 * RecyclerRefreshLayout through the androidx data binding library. Inflate overloads funnel into
 * ViewDataBinding.inflateInternal with that layout id, and bind attaches to an existing view.
 * Overloads lacking a component supply DataBindingUtil.getDefaultComponent(). The two view fields
 * are final and filled once by a subclass constructor.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import nl.vi.R;

public abstract class FragmentProCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerRefreshLayout refreshLayout;

  protected FragmentProCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, RecyclerRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentProCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so the default component is chosen in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<FragmentProCategoryBinding>inflateInternal(inflater, R.layout.fragment_pro_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<FragmentProCategoryBinding>inflateInternal(inflater, R.layout.fragment_pro_category, null, false, component);
  }

  public static FragmentProCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) resolves a binding for this layout id, and the result is
    // cast to this type.
    return (FragmentProCategoryBinding)bind(component, view, R.layout.fragment_pro_category);
  }
}
