/*
 * Declares the binding for the holder_empty_list layout. It exposes no views as fields, only the
 * wrapper and holder variables, with getters here and setters left to the subclass. The static
 * inflate and bind methods create or attach a binding for that layout. They fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given and cast the result to this
 * type.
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

import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.BaseItemWrapper;

public abstract class HolderEmptyListBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected BaseItemWrapper mWrapper;
    @Bindable
    protected BaseViewHolder mHolder;
    // holder
    public BaseViewHolder getHolder() {
            return mHolder;
    }


    // wrapper
    public BaseItemWrapper getWrapper() {
        return mWrapper;
    }


    // methods
    public abstract void setWrapper(@Nullable BaseItemWrapper Wrapper);
    public abstract void setHolder(@Nullable BaseViewHolder Holder);
    /**
     * Takes no view arguments because the layout exposes none; the subclass passes 0 for
     * _localFieldCount.
     */
    protected HolderEmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    // static methods
    @NonNull
    public static HolderEmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot chooses between adding the inflated view to root and using root only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderEmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderEmptyListBinding)ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_empty_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller adds the returned view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderEmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HolderEmptyListBinding)ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_empty_list, null, false, bindingComponent);
    }
    @NonNull
    public static HolderEmptyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderEmptyListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Cast to this type, so the view must be the root of holder_empty_list.
        return (HolderEmptyListBinding)bind(bindingComponent, view, nl.vi.R.layout.holder_empty_list);
    }
}
