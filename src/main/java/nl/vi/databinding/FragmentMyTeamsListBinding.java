/*
 * Abstract binding for the my-teams list layout: it holds the included loading-list binding and a
 * RecyclerView, and its static methods either inflate R.layout.fragment_my_teams_list or attach to
 * a view that is already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and call the overloads that take one. Those in turn call
 * ViewDataBinding's inflateInternal or bind with this layout id.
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

public abstract class FragmentMyTeamsListBinding extends ViewDataBinding {
  /**
   * Binding of the included holder_loading_list layout; the subclass registers it as a contained
   * binding and passes invalidation and the lifecycle owner on to it.
   */
  @NonNull
  public final HolderLoadingListBinding competitionLoading;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Only subclasses call this; _localFieldCount sizes ViewDataBinding's table of observed fields,
   * and the subclass passes 1 for the included binding.
   */
  protected FragmentMyTeamsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HolderLoadingListBinding competitionLoading, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.competitionLoading = competitionLoading;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentMyTeamsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with DataBindingUtil's default component. With attachToRoot false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyTeamsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id under root and returns the binding created for its
    // root view.
    return ViewDataBinding.<FragmentMyTeamsListBinding>inflateInternal(inflater, R.layout.fragment_my_teams_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyTeamsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyTeamsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, so no parent layout params are applied.
    return ViewDataBinding.<FragmentMyTeamsListBinding>inflateInternal(inflater, R.layout.fragment_my_teams_list, null, false, component);
  }

  public static FragmentMyTeamsListBinding bind(@NonNull View view) {
    // Binds an existing view using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyTeamsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, so the view must come from
    // fragment_my_teams_list for this cast to hold.
    return (FragmentMyTeamsListBinding)bind(component, view, R.layout.fragment_my_teams_list);
  }
}
