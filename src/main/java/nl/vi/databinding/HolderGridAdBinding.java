/*
 * Declares the views and the holder variable for the grid ad layout and provides factories that
 * inflate or bind that layout. Each factory defaults to the shared binding component when none is
 * passed. The button and text views are public final fields, and no wrapper variable exists for
 * this layout.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;

public abstract class HolderGridAdBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final TextView text;
    @Bindable
    protected BaseViewHolder mHolder;
    /**
     * The constructor's parameter order, button then text, must match the casts in the concrete
     * binding's constructor.
     */
    protected HolderGridAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , TextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.text = text;
    }
    public abstract void setHolder(@Nullable BaseViewHolder Holder);
    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderGridAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderGridAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Each inflate overload ends here or in the two-argument variant below, and both inflate
        // the holder_grid_ad layout resource.
        return (HolderGridAdBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.holder_grid_ad, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderGridAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderGridAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view is returned unattached.
        return (HolderGridAdBinding)androidx.databinding.ViewDataBinding.<HolderGridAdBinding>inflateInternal(inflater, R.layout.holder_grid_ad, null, false, bindingComponent);
    }
    @NonNull
    public static HolderGridAdBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderGridAdBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the base class result for this layout id to this type.
        return (HolderGridAdBinding)bind(bindingComponent, view, R.layout.holder_grid_ad);
    }
}
