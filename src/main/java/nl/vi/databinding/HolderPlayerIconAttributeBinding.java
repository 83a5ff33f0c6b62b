/*
 * Declares the binding for layout holder_player_flag_attribute, whose variables are a
 * PlayerPassportIconAttributeW wrapper and a holder. No views are exposed as fields, so callers
 * reach them only through the root. The inflate and bind overloads pass a component down to
 * ViewDataBinding, substituting DataBindingUtil's default where none is given. The setters are
 * left abstract.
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
 * Binding for holder_player_flag_attribute.
 */
public abstract class HolderPlayerIconAttributeBinding extends ViewDataBinding {
    @Bindable
    protected nl.vi.shared.wrapper.PlayerPassportIconAttributeW mWrapper;

    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * Takes no view arguments, matching the absence of view fields; only the local field count
     * goes up to ViewDataBinding.
     */
    protected HolderPlayerIconAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.PlayerPassportIconAttributeW wrapper);

    @Nullable
    public nl.vi.shared.wrapper.PlayerPassportIconAttributeW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder holder);

    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderPlayerIconAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderPlayerIconAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id, so the returned binding always belongs to
        // holder_player_flag_attribute, whatever root is passed.
        return ViewDataBinding.<HolderPlayerIconAttributeBinding>inflateInternal(inflater, R.layout.holder_player_flag_attribute, root, attachToRoot, component);
    }

    @NonNull
    public static HolderPlayerIconAttributeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderPlayerIconAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root's layout params from the XML are not applied until the
        // caller attaches it.
        return ViewDataBinding.<HolderPlayerIconAttributeBinding>inflateInternal(inflater, R.layout.holder_player_flag_attribute, null, false, component);
    }

    public static HolderPlayerIconAttributeBinding bind(@NonNull View view) {
        // Defaults the component, like the non-deprecated inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderPlayerIconAttributeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of a holder_player_flag_attribute layout for the cast to
        // this type to hold.
        return (HolderPlayerIconAttributeBinding)bind(component, view, R.layout.holder_player_flag_attribute);
    }
}
