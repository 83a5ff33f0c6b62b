/*
 * Declares the typed binding for the holder_settings_team_switch layout. It exposes the
 * notifications CheckBox and keeps two bindable variables, a BaseViewHolder and a
 * SettingsTeamSwitchW. A subclass must implement their setters so that each one marks the binding
 * dirty and schedules a rebind. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the shorter
 * overloads fill in DataBindingUtil's default component.
 */
package nl.vi.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.SettingsTeamSwitchW;

public abstract class HolderSettingsTeamSwitchBinding extends ViewDataBinding {
    /**
     * Checkbox handed in by the subclass constructor; nothing in this class or its subclass binds
     * a value to it.
     */
    public final android.widget.CheckBox notifications;

    // Bindable data variables
    @Bindable
    @Nullable protected BaseViewHolder mHolder;
    @Bindable
    @Nullable protected SettingsTeamSwitchW mWrapper;

    protected HolderSettingsTeamSwitchBinding(Object bindingComponent, View root, int localFieldCount, CheckBox notifications) {
        super(bindingComponent, root, localFieldCount);
        this.notifications = notifications;
    }

    public abstract void setHolder(@Nullable BaseViewHolder holder);

    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    public abstract void setWrapper(@Nullable SettingsTeamSwitchW wrapper);

    @Nullable
    public SettingsTeamSwitchW getWrapper() {
        return mWrapper;
    }

    @NonNull
    public static HolderSettingsTeamSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent, typed as Object
    @NonNull
    @Deprecated
    public static HolderSettingsTeamSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (HolderSettingsTeamSwitchBinding)ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_settings_team_switch, root, attachToRoot, component);
    }

    @NonNull
    public static HolderSettingsTeamSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent, typed as Object
    @NonNull
    @Deprecated
    public static HolderSettingsTeamSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // container itself.
        return (HolderSettingsTeamSwitchBinding)ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_settings_team_switch, null, false, component);
    }

    @NonNull
    public static HolderSettingsTeamSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent, typed as Object
    @NonNull
    @Deprecated
    public static HolderSettingsTeamSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (HolderSettingsTeamSwitchBinding)bind(component, view, nl.vi.R.layout.holder_settings_team_switch);
    }
}
