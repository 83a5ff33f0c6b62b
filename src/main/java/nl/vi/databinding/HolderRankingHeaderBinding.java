/*
 * Typed binding for the holder_ranking_header layout, carrying a RankingHeaderW wrapper and a
 * BaseViewHolder as bindable fields. Getters return the stored fields, and the setters are left to
 * a subclass. The inflate and bind factories resolve to ViewDataBinding calls with this layout id,
 * using DataBindingUtil's default component unless one is passed.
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
import nl.vi.shared.wrapper.RankingHeaderW;

public abstract class HolderRankingHeaderBinding extends ViewDataBinding {
  /**
   * Supplies the header's type name; it is null until setWrapper runs.
   */
  @Bindable
  protected RankingHeaderW mWrapper;

  /**
   * Held alongside the wrapper; setting it in the subclass schedules no rebind.
   */
  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * Subclasses pass their observed-field count, which is 0 for the implementation here.
   */
  protected HolderRankingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWrapper(@Nullable RankingHeaderW wrapper);

  @Nullable
  public RankingHeaderW getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static HolderRankingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderRankingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HolderRankingHeaderBinding>inflateInternal(inflater, R.layout.holder_ranking_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HolderRankingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderRankingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Creates the view with no parent, so it is not attached and gets no parent layout parameters.
    return ViewDataBinding.<HolderRankingHeaderBinding>inflateInternal(inflater, R.layout.holder_ranking_header, null, false, bindingComponent);
  }

  @NonNull
  public static HolderRankingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderRankingHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if view comes from holder_ranking_header.
    return (HolderRankingHeaderBinding)bind(bindingComponent, view, R.layout.holder_ranking_header);
  }
}
