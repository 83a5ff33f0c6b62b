/*
 * Gives typed access to a layout whose views are a RecyclerView and a RecyclerRefreshLayout, built
 * on the androidx data binding library. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_pro_all, and bind wraps a view that is
 * already inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent(). A
 * subclass looks the views up and hands them to the constructor, which fixes them in the two final
 * fields.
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

public abstract class FragmentProAllBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerRefreshLayout refreshLayout;

  protected FragmentProAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, RecyclerRefreshLayout refreshLayout) {
    // The superclass is set up first, with the local field count the subclass passes, before the
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentProAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentProAllBinding>inflateInternal(inflater, R.layout.fragment_pro_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root view with no parent layout parameters.
    return ViewDataBinding.<FragmentProAllBinding>inflateInternal(inflater, R.layout.fragment_pro_all, null, false, component);
  }

  public static FragmentProAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_pro_all, the layout id passed
    // here.
    return (FragmentProAllBinding)bind(component, view, R.layout.fragment_pro_all);
  }
}
