/*
 * Declares the binding for the holder_player_passport_team_attribute layout. It stores a
 * PlayerPassportTeamAttributeW and a BaseViewHolder in protected fields that an implementing
 * subclass writes through its abstract setters and reads while binding. The getters only return
 * those fields. Static factories inflate the layout, optionally into a parent, or wrap a view
 * inflated from it. The overloads without a component fall back to DataBindingUtil's default
 * component.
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
import nl.vi.shared.wrapper.PlayerPassportTeamAttributeW;

public abstract class HolderPlayerPassportTeamAttributeBinding extends ViewDataBinding {
    /**
     * Set through the subclass's setWrapper, and kept protected so that subclass can read it when
     * filling views or handling a click.
     */
    @Bindable
    protected PlayerPassportTeamAttributeW mWrapper;

    @Bindable
    protected BaseViewHolder mHolder;

    /**
     * _localFieldCount passes straight to ViewDataBinding as the number of observable fields the
     * subclass tracks.
     */
    protected HolderPlayerPassportTeamAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setWrapper(@Nullable PlayerPassportTeamAttributeW Wrapper);

    @Nullable
    public PlayerPassportTeamAttributeW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable BaseViewHolder Holder);

    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderPlayerPassportTeamAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the row is added to root or only borrows root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderPlayerPassportTeamAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (HolderPlayerPassportTeamAttributeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_player_passport_team_attribute, root, attachToRoot, component);
    }

    @NonNull
    public static HolderPlayerPassportTeamAttributeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the layout is inflated unattached, so its root gets no layout parameters
        // from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderPlayerPassportTeamAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HolderPlayerPassportTeamAttributeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_player_passport_team_attribute, null, false, component);
    }

    @NonNull
    public static HolderPlayerPassportTeamAttributeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderPlayerPassportTeamAttributeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout. The cast assumes the binding found for it
        // is of this type.
        return (HolderPlayerPassportTeamAttributeBinding)bind(component, view, R.layout.holder_player_passport_team_attribute);
    }
}
