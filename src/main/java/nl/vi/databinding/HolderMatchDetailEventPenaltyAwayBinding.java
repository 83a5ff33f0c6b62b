/*
 * Declares the typed binding for the away-side penalty row layout. It exposes the two text views
 * minut and textView as public final fields and holds a match-event wrapper and a view holder as
 * bindable variables, with getters and abstract setters. The static inflate overloads create a
 * binding by inflating the layout resource, and bind attaches one to a view already built from it.
 * The overloads without a component fetch the default from DataBindingUtil and delegate to the
 * deprecated ones.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.BaseMatchEventW;

public abstract class HolderMatchDetailEventPenaltyAwayBinding extends ViewDataBinding {
  /**
   * The subclass fills this view with the item's penalty score, not a minute value.
   */
  @NonNull
  public final TextView minut;

  /**
   * The subclass fills this view with the item's player name.
   */
  @NonNull
  public final TextView textView;

  /**
   * Supplies the item whose player name, icon and penalty score fill the row; it is also passed to
   * the holder on click.
   */
  @Bindable
  protected BaseMatchEventW mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * The subclass passes these two views out of its mapped view array, from index 4 and index 2.
   */
  protected HolderMatchDetailEventPenaltyAwayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView minut, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minut = minut;
    this.textView = textView;
  }

  public abstract void setWrapper(@Nullable BaseMatchEventW wrapper);

  @Nullable
  public BaseMatchEventW getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static HolderMatchDetailEventPenaltyAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and then follows the same inflation path as the component
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailEventPenaltyAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMatchDetailEventPenaltyAwayBinding>inflateInternal(inflater, R.layout.holder_match_detail_event_penalty_away, root, attachToRoot, component);
  }

  @NonNull
  public static HolderMatchDetailEventPenaltyAwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailEventPenaltyAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout params and is not
    // attached.
    return ViewDataBinding.<HolderMatchDetailEventPenaltyAwayBinding>inflateInternal(inflater, R.layout.holder_match_detail_event_penalty_away, null, false, component);
  }

  @NonNull
  public static HolderMatchDetailEventPenaltyAwayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailEventPenaltyAwayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from this same layout, because the lookup goes by that
    // layout id.
    return (HolderMatchDetailEventPenaltyAwayBinding)bind(component, view, R.layout.holder_match_detail_event_penalty_away);
  }
}
