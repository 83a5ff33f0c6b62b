/*
 * Declares the typed binding for the settings header layout. It exposes the layout's container
 * LinearLayout and date TextView as public fields, next to bindable wrapper and holder fields. A
 * subclass passes the views to the constructor and implements the setters. Callers get instances
 * through the static inflate and bind factories, all of which end in ViewDataBinding with the
 * holder_settings_header layout id.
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
import nl.vi.shared.wrapper.SettingsHeaderW;

public abstract class HolderSettingsHeaderBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never reassigned, so callers can reach the header's
     * container view directly.
     */
    @NonNull
    public final android.widget.LinearLayout container;
    /**
     * The date view is handed in by the subclass; nothing in this class writes text to it.
     */
    @NonNull
    public final android.widget.TextView date;
/**
 * Holds the wrapper for the subclass to bind from; it is null until setWrapper runs.
 */
@Bindable
    protected SettingsHeaderW mWrapper;
@Bindable
    protected BaseViewHolder mHolder;
    /**
     * The two views arrive already resolved, in addition to the component, root and count of
     * observed fields that are passed on to ViewDataBinding.
     */
    protected HolderSettingsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container, android.widget.TextView date) {
        super(_bindingComponent, _root, _localFieldCount
            );
this.container = container;
this.date = date;
    }
    /**
     * Implemented by a subclass; getWrapper below just returns the stored field.
     */
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.SettingsHeaderW Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.SettingsHeaderW getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);
    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }
    @NonNull
    public static HolderSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component; whether the view joins root depends on
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the returned root for the caller to attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderSettingsHeaderBinding bind(@NonNull View view) {
        // Binds an already inflated settings header view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates holder_settings_header through data binding and returns its
        // binding, cast to this class.
        return (HolderSettingsHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_settings_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static HolderSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HolderSettingsHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_settings_header, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static HolderSettingsHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds the given view against the holder_settings_header layout and casts the result to
        // this type.
        return (HolderSettingsHeaderBinding)bind(bindingComponent, view, R.layout.holder_settings_header);
    }
}
