/*
 * Declares the typed binding for the holder_standing_header layout. It exposes no views as fields
 * and carries two bindable variables, a BaseViewHolder and a StandingHeaderW, whose setters the
 * subclass implements to mark them dirty and request a rebind. Every static inflate and bind
 * overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, and the shorter ones supply DataBindingUtil's default component.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.StandingHeaderW;

public abstract class HolderStandingHeaderBinding extends ViewDataBinding {

    // Bindable data variables
    @Bindable
    @Nullable protected BaseViewHolder mHolder;
    @Bindable
    @Nullable protected StandingHeaderW mWrapper;

    protected HolderStandingHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setHolder(@Nullable BaseViewHolder holder);

    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    public abstract void setWrapper(@Nullable StandingHeaderW wrapper);

    @Nullable
    public StandingHeaderW getWrapper() {
        return mWrapper;
    }

    @NonNull
    public static HolderStandingHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent, typed as Object
    @NonNull
    @Deprecated
    public static HolderStandingHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HolderStandingHeaderBinding)ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_standing_header, root, attachToRoot, component);
    }

    @NonNull
    public static HolderStandingHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent, typed as Object
    @NonNull
    @Deprecated
    public static HolderStandingHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller adds getRoot() to a container itself.
        return (HolderStandingHeaderBinding)ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_standing_header, null, false, component);
    }

    @NonNull
    public static HolderStandingHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent, typed as Object
    @NonNull
    @Deprecated
    public static HolderStandingHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout instead of inflating one.
        return (HolderStandingHeaderBinding)bind(component, view, nl.vi.R.layout.holder_standing_header);
    }
}
