/*
 * Abstract binding for the team match competition header layout. It exposes the root LinearLayout
 * as container and the date TextView, and it holds the wrapper and view holder that a subclass
 * pushes into those views. Every inflate and bind factory ends up in a ViewDataBinding call made
 * with the holder_team_match_competition_header layout id. The overloads without a component
 * supply DataBindingUtil's default component. Callers set the wrapper and holder after obtaining a
 * binding, and the getters just return whatever the setters last stored.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.TeamMatchCompetitionHeaderW;

@SuppressWarnings("ALL")
public abstract class HolderTeamMatchCompetitionHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView date;

    @Bindable
    protected TeamMatchCompetitionHeaderW mWrapper;

    @Bindable
    protected BaseViewHolder mHolder;

    /**
     * Receives views the subclass has already pulled out of the mapped bindings array;
     * _localFieldCount tells the base class how many observable slots to track.
     */
    protected HolderTeamMatchCompetitionHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout container, TextView date) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.date = date;
    }

    /**
     * Abstract so the subclass can record the change and schedule a rebind, not just store the
     * field.
     */
    public abstract void setWrapper(@Nullable TeamMatchCompetitionHeaderW wrapper);

    @Nullable
    public TeamMatchCompetitionHeaderW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable BaseViewHolder holder);

    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderTeamMatchCompetitionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component, so both paths inflate the
        // identical layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderTeamMatchCompetitionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout parameters and the
        // inflated view is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.holder_team_match_competition_header, root, attachToRoot, component);
    }

    @NonNull
    public static HolderTeamMatchCompetitionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderTeamMatchCompetitionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false mean the returned root view is detached and has no
        // parent-derived layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.holder_team_match_competition_header, null, false, component);
    }

    @NonNull
    public static HolderTeamMatchCompetitionHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderTeamMatchCompetitionHeaderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // For a view that already exists; the lookup is keyed on this layout id and the result is
        // cast to this type.
        return (HolderTeamMatchCompetitionHeaderBinding)bind(component, view, R.layout.holder_team_match_competition_header);
    }
}
