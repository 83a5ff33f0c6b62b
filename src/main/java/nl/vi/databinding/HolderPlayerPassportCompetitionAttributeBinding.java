/*
 * Declares the binding for the holder_player_passport_competition_attribute layout. It holds the
 * PlayerPassportCompetitionAttributeW and BaseViewHolder that a subclass turns into view contents
 * and click handling. Static factories either inflate the layout or wrap a view that already
 * exists. The setters are abstract so each implementation can mark its own dirty bits and schedule
 * a rebind, while the getters only return the stored fields and start no binding.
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
import nl.vi.shared.wrapper.PlayerPassportCompetitionAttributeW;

public abstract class HolderPlayerPassportCompetitionAttributeBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setWrapper. It is protected so that subclass can read it both
     * while binding and when a click arrives.
     */
    @Bindable
    protected PlayerPassportCompetitionAttributeW mWrapper;

    @Bindable
    protected BaseViewHolder mHolder;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass tracks.
     */
    protected HolderPlayerPassportCompetitionAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setWrapper(@Nullable PlayerPassportCompetitionAttributeW Wrapper);

    @Nullable
    public PlayerPassportCompetitionAttributeW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable BaseViewHolder Holder);

    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderPlayerPassportCompetitionAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. attachToRoot decides whether the new row is
        // added to root or only takes its layout parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderPlayerPassportCompetitionAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (HolderPlayerPassportCompetitionAttributeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_player_passport_competition_attribute, root, attachToRoot, component);
    }

    @NonNull
    public static HolderPlayerPassportCompetitionAttributeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the overload below inflates against a null root without attaching,
        // so the row's root gets no layout parameters from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderPlayerPassportCompetitionAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HolderPlayerPassportCompetitionAttributeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_player_passport_competition_attribute, null, false, component);
    }

    @NonNull
    public static HolderPlayerPassportCompetitionAttributeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderPlayerPassportCompetitionAttributeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout. The cast assumes the binding found for
        // that view is of this type.
        return (HolderPlayerPassportCompetitionAttributeBinding)bind(component, view, R.layout.holder_player_passport_competition_attribute);
    }
}
