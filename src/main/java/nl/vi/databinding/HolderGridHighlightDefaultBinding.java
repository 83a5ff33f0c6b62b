/*
 * Declares the eight bound views of the default grid highlight layout together with its wrapper
 * and holder variables, and provides factories that inflate or bind that layout resource. The
 * views are public final fields set once in the constructor. The wrapper and holder are protected
 * fields whose setters are left to a concrete binding, while the getters just return the last
 * value stored. Inflate and bind overloads without a component fall back to the default binding
 * component.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.grid.HighlightDefault;

public abstract class HolderGridHighlightDefaultBinding extends ViewDataBinding {
    @NonNull
    public final TextView advertorial;
    @NonNull
    public final ImageView advertorialLogo;
    @NonNull
    public final ImageView bookmark;
    @NonNull
    public final View gradient;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView summary;
    @NonNull
    public final TextView title;
    @Bindable
    protected HighlightDefault mWrapper;
    @Bindable
    protected BaseViewHolder mHolder;
    /**
     * Parameters arrive in alphabetical order of field name. A concrete binding must pass its
     * mapped views in exactly this order, since several share the TextView or ImageView type and a
     * swap would still compile.
     */
    protected HolderGridHighlightDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView advertorial
        , ImageView advertorialLogo
        , ImageView bookmark
        , View gradient
        , ImageView image
        , TextView label
        , TextView summary
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertorial = advertorial;
        this.advertorialLogo = advertorialLogo;
        this.bookmark = bookmark;
        // gradient is typed as a plain View, so only View methods are available on it.
        this.gradient = gradient;
        this.image = image;
        this.label = label;
        this.summary = summary;
        this.title = title;
    }
    public abstract void setWrapper(@Nullable HighlightDefault Wrapper);
    @Nullable
    public HighlightDefault getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable BaseViewHolder Holder);
    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderGridHighlightDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderGridHighlightDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderGridHighlightDefaultBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.holder_grid_highlight_default, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderGridHighlightDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderGridHighlightDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the inflated view is not attached to any container.
        return (HolderGridHighlightDefaultBinding)androidx.databinding.ViewDataBinding.<HolderGridHighlightDefaultBinding>inflateInternal(inflater, R.layout.holder_grid_highlight_default, null, false, bindingComponent);
    }
    @NonNull
    public static HolderGridHighlightDefaultBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderGridHighlightDefaultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base class resolves the binding for this layout id, and the result is cast to this
        // type.
        return (HolderGridHighlightDefaultBinding)bind(bindingComponent, view, R.layout.holder_grid_highlight_default);
    }
}
