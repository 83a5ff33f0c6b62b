/*
 * Declares the binding for a season list row, exposing one TextView named selected plus a bindable
 * SeasonListItemW wrapper and a holder whose setters subclasses implement. Static inflate and bind
 * helpers target holder_season_list_item. The overloads without a component use DataBindingUtil's
 * default one and delegate to the overloads that accept it.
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
import nl.vi.shared.wrapper.SeasonListItemW;

public abstract class HolderSeasonListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView selected;
    @Bindable
    protected SeasonListItemW mWrapper;
    @Bindable
    protected BaseViewHolder mHolder;

    /**
     * Only the selected view is passed up as a field; the subclass keeps the row's other views in
     * its own private fields.
     */
    protected HolderSeasonListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView selected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selected = selected;
    }

    public abstract void setWrapper(@Nullable SeasonListItemW Wrapper);

    @Nullable
    public SeasonListItemW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable BaseViewHolder Holder);

    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderSeasonListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes through the deprecated component overload with the default component, which calls
        // inflateInternal for this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderSeasonListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HolderSeasonListItemBinding>inflateInternal(inflater, R.layout.holder_season_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static HolderSeasonListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderSeasonListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // root is null and attachToRoot false here, so the returned root view is detached and has
        // no parent layout parameters.
        return ViewDataBinding.<HolderSeasonListItemBinding>inflateInternal(inflater, R.layout.holder_season_list_item, null, false, component);
    }
    public static HolderSeasonListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HolderSeasonListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result for this layout id is cast to this abstract type.
        return (HolderSeasonListItemBinding)bind(component, view, R.layout.holder_season_list_item);
    }
}
