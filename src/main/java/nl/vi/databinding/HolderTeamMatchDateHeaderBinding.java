/*
 * Abstract binding for the team match date header layout, whose only exposed view is the date
 * TextView. It also holds the wrapper and view holder variables. The inflate and bind factories
 * all resolve against holder_team_match_date_header, and the short overloads fill in
 * DataBindingUtil's default component. How the variables reach the view, including any click
 * handling, is left to the subclass's setters.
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
import nl.vi.shared.wrapper.TeamMatchDateHeaderW;

@SuppressWarnings("ALL")
public abstract class HolderTeamMatchDateHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;

    @Bindable
    protected TeamMatchDateHeaderW mWrapper;

    @Bindable
    protected BaseViewHolder mHolder;

    /**
     * The date view is passed in already located, and _localFieldCount sets how many observed
     * slots the base class keeps.
     */
    protected HolderTeamMatchDateHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView date) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
    }

    /**
     * Left abstract so the implementation can flag the change and request a rebind.
     */
    public abstract void setWrapper(@Nullable TeamMatchDateHeaderW wrapper);

    @Nullable
    public TeamMatchDateHeaderW getWrapper() {
        return mWrapper;
    }

    /**
     * Left abstract for the same reason as setWrapper.
     */
    public abstract void setHolder(@Nullable BaseViewHolder holder);

    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderTeamMatchDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both overloads produce the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderTeamMatchDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is false, root only contributes layout parameters and the view stays
        // unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.holder_team_match_date_header, root, attachToRoot, component);
    }

    @NonNull
    public static HolderTeamMatchDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderTeamMatchDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root view comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.holder_team_match_date_header, null, false, component);
    }

    @NonNull
    public static HolderTeamMatchDateHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderTeamMatchDateHeaderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps an already inflated view; the lookup uses this layout id and the result is cast
        // down to this type.
        return (HolderTeamMatchDateHeaderBinding)bind(component, view, R.layout.holder_team_match_date_header);
    }
}
