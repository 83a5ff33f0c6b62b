/*
 * Gives typed access to the single RecyclerView in the fragment_team_info layout, and declares no
 * bindable variables. Each static inflate and bind method resolves to ViewDataBinding with that
 * layout id and casts the result to this type. The overloads without a component argument use
 * DataBindingUtil's default component.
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

public abstract class FragmentTeamInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * A subclass passes the RecyclerView it located; the other arguments go to ViewDataBinding
   * unchanged.
   */
  protected FragmentTeamInfoBinding(final Object constructorTag, @NonNull final View container,
                                    final int intMarker, @NonNull final RecyclerView recycler) {
    super(constructorTag, container, intMarker);
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // root receives the views only when attachToRoot is true; otherwise it only lends layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // The cast relies on the binding built for this layout id being of this type.
    return (FragmentTeamInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_team_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    return (FragmentTeamInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_team_info, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout, with the default component.
   */
  public static FragmentTeamInfoBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamInfoBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // Uses ViewDataBinding's protected static bind with this layout id.
    return (FragmentTeamInfoBinding)bind(bindingComponent, view, R.layout.fragment_team_info);
  }

}
