/*
 * Defines the abstract binding for the holder_grid_highlight_styled layout. It exposes nine views
 * as final fields and keeps a HighlightStyled wrapper and a BaseViewHolder as @Bindable state.
 * Static inflate and bind factories are provided. A concrete subclass supplies setWrapper and
 * setHolder. The inflate and bind overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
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
import androidx.legacy.widget.Space;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.grid.HighlightStyled;

public abstract class HolderGridHighlightStyledBinding extends ViewDataBinding {
    @NonNull
    public final TextView advertorial;
    @NonNull
    public final ImageView advertorialLogo;
    @NonNull
    public final View background;
    @NonNull
    public final ImageView bookmark;
    @NonNull
    public final View gradient;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView label;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView title;
    /**
     * Protected so that a subclass setter can store the value; getWrapper and getHolder return
     * whatever was last stored, or null before any set.
     */
    @Bindable
    protected HighlightStyled mWrapper;
    @Bindable
    protected BaseViewHolder mHolder;

    /**
     * Views arrive positionally in this parameter order, and the subclass must pass them to match.
     * _localFieldCount is handed unchanged to ViewDataBinding.
     */
    protected HolderGridHighlightStyledBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView advertorial, ImageView advertorialLogo, View background, ImageView bookmark,
        View gradient, ImageView image, TextView label, Space space, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertorial = advertorial;
        this.advertorialLogo = advertorialLogo;
        this.background = background;
        this.bookmark = bookmark;
        this.gradient = gradient;
        this.image = image;
        this.label = label;
        this.space = space;
        this.title = title;
    }

    /**
     * The base class only declares this setter; storing the value and scheduling a rebind are left
     * to the subclass.
     */
    public abstract void setWrapper(@Nullable HighlightStyled Wrapper);

    @Nullable
    public HighlightStyled getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable BaseViewHolder Holder);

    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderGridHighlightStyledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderGridHighlightStyledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HolderGridHighlightStyledBinding>inflateInternal(inflater, R.layout.holder_grid_highlight_styled, root, attachToRoot, component);
    }
    @NonNull
    public static HolderGridHighlightStyledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderGridHighlightStyledBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HolderGridHighlightStyledBinding>inflateInternal(inflater, R.layout.holder_grid_highlight_styled, null, false, component);
    }
    @NonNull
    public static HolderGridHighlightStyledBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderGridHighlightStyledBinding bind(@NonNull View view, @Nullable Object component) {
        return (HolderGridHighlightStyledBinding)bind(component, view, R.layout.holder_grid_highlight_styled);
    }
}
