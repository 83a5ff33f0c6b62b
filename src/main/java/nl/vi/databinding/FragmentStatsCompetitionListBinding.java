/*
 * Typed access to the competition list layout, exposing only its RecyclerView. The layout has no
 * bindable variable and no getter for one. Each static factory resolves
 * R.layout.fragment_stats_competition_list through ViewDataBinding, either with the default
 * component or with one the caller passes.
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

import nl.vi.R;

public abstract class FragmentStatsCompetitionListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * The recycler reference is fixed for the lifetime of the binding; the subclass supplies it from
   * bindings slot 1.
   */
  protected FragmentStatsCompetitionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentStatsCompetitionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatsCompetitionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // params.
    return ViewDataBinding.<FragmentStatsCompetitionListBinding>inflateInternal(inflater, R.layout.fragment_stats_competition_list,
      root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatsCompetitionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatsCompetitionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentStatsCompetitionListBinding>inflateInternal(inflater, R.layout.fragment_stats_competition_list,
      null, false, component);
  }

  @NonNull
  public static FragmentStatsCompetitionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatsCompetitionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_stats_competition_list, or the cast throws.
    return (FragmentStatsCompetitionListBinding)bind(component, view, R.layout.fragment_stats_competition_list);
  }
}
