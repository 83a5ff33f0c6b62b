/*
 * Declares the binding for holder_player_detail_history_row. It holds five public views (club
 * icon, club name, goals, match, season) and the bindable wrapper and holder. Every static inflate
 * and bind method routes to ViewDataBinding with that layout id, using DataBindingUtil's default
 * component when none is given. The setters are abstract, so when the views update is decided by
 * the implementing subclass.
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

/**
 * Binding for holder_player_detail_history_row.
 */
public abstract class HolderPlayerDetailHistoryRowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView clubIcon;

    @NonNull
    public final android.widget.TextView clubName;

    @NonNull
    public final android.widget.TextView goals;

    @NonNull
    public final android.widget.TextView match;

    @NonNull
    public final android.widget.TextView season;

    @Bindable
    protected nl.vi.shared.wrapper.PlayerDetailHistoryRowW mWrapper;

    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * Arguments are positional. The implementation passes bindings slots 2, 3, 5, 4, 1 in this
     * order, so reordering the four TextView parameters would put the wrong view behind a field
     * with no error.
     */
    protected HolderPlayerDetailHistoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView clubIcon, android.widget.TextView clubName, android.widget.TextView goals, android.widget.TextView match, android.widget.TextView season) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clubIcon = clubIcon;
        this.clubName = clubName;
        this.goals = goals;
        this.match = match;
        this.season = season;
    }

    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.PlayerDetailHistoryRowW wrapper);

    @Nullable
    public nl.vi.shared.wrapper.PlayerDetailHistoryRowW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder holder);

    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderPlayerDetailHistoryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The three-argument form only forwards, adding the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderPlayerDetailHistoryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding created for it. attachToRoot decides whether
        // the inflated view is added to root.
        return ViewDataBinding.<HolderPlayerDetailHistoryRowBinding>inflateInternal(inflater, R.layout.holder_player_detail_history_row, root, attachToRoot, component);
    }

    @NonNull
    public static HolderPlayerDetailHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderPlayerDetailHistoryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the caller must add getRoot() to a view hierarchy
        // itself.
        return ViewDataBinding.<HolderPlayerDetailHistoryRowBinding>inflateInternal(inflater, R.layout.holder_player_detail_history_row, null, false, component);
    }

    public static HolderPlayerDetailHistoryRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderPlayerDetailHistoryRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated holder_player_detail_history_row for the cast
        // to this type to hold.
        return (HolderPlayerDetailHistoryRowBinding)bind(component, view, R.layout.holder_player_detail_history_row);
    }
}
