/*
 * Declares the binding for the holder_player_passport_name layout, which carries a
 * PlayerPassportNameW and a BaseViewHolder. Subclasses implement the two setters to store a value
 * and schedule a rebind. The getters return the stored fields with no side effect. Static
 * factories inflate the layout, with or without a parent, or wrap a view already inflated from it,
 * and the overloads without a component use DataBindingUtil's default.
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
import nl.vi.shared.wrapper.PlayerPassportNameW;

public abstract class HolderPlayerPassportNameBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass setter and read by it during binding and click handling, hence
     * protected.
     */
    @Bindable
    protected PlayerPassportNameW mWrapper;

    @Bindable
    protected BaseViewHolder mHolder;

    /**
     * _localFieldCount is forwarded unchanged and tells ViewDataBinding how many observable fields
     * to track.
     */
    protected HolderPlayerPassportNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setWrapper(@Nullable PlayerPassportNameW Wrapper);

    @Nullable
    public PlayerPassportNameW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable BaseViewHolder Holder);

    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderPlayerPassportNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot chooses between adding the row to root and only using root for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderPlayerPassportNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (HolderPlayerPassportNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_player_passport_name, root, attachToRoot, component);
    }

    @NonNull
    public static HolderPlayerPassportNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the row is inflated unattached, so its root gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderPlayerPassportNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HolderPlayerPassportNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_player_passport_name, null, false, component);
    }

    @NonNull
    public static HolderPlayerPassportNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderPlayerPassportNameBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from this layout and casts the binding found for it to this
        // type.
        return (HolderPlayerPassportNameBinding)bind(component, view, R.layout.holder_player_passport_name);
    }
}
