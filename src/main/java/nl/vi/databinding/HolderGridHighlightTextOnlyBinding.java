/*
 * Declares the views of the holder_grid_highlight_text_only layout and two bindable variables, a
 * HighlightTextOnly wrapper and a BaseViewHolder, which a concrete subclass binds to those views.
 * The setters are abstract so the subclass can record what changed and request a rebind; the
 * getters just return the stored fields. The static inflate and bind methods create or attach the
 * layout through ViewDataBinding, using DataBindingUtil's default component unless one is passed
 * in.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.grid.HighlightTextOnly;

/**
 * Each view field is final and set once in the constructor from the subclass's mapped bindings.
 */
public abstract class HolderGridHighlightTextOnlyBinding extends ViewDataBinding {
    @NonNull
    public final TextView advertorial;
    @NonNull
    public final ImageView advertorialLogo;
    @NonNull
    public final ImageView bookmark;
    @NonNull
    public final TextView summary;
    @NonNull
    public final TextView title;
    /**
     * Kept protected so the subclass setter can store the new value before it marks the binding
     * dirty.
     */
    @Bindable
    protected HighlightTextOnly mWrapper;
    @Bindable
    protected BaseViewHolder mHolder;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The five views
     * arrive already cast and in this fixed order.
     */
    protected HolderGridHighlightTextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView advertorial
        , ImageView advertorialLogo
        , ImageView bookmark
        , TextView summary
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertorial = advertorial;
        this.advertorialLogo = advertorialLogo;
        this.bookmark = bookmark;
        this.summary = summary;
        this.title = title;
    }
    /**
     * Implementations must store the value in mWrapper, because getWrapper reads it from there.
     */
    public abstract void setWrapper(@Nullable HighlightTextOnly Wrapper);

    @Nullable
    public HighlightTextOnly getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable BaseViewHolder Holder);

    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderGridHighlightTextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so it gives the same result as the deprecated overload
        // called with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HolderGridHighlightTextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.holder_grid_highlight_text_only under root, attaching
        // it only when attachToRoot is true, and returns the binding typed as this class.
        return ViewDataBinding.<HolderGridHighlightTextOnlyBinding>inflateInternal(inflater, R.layout.holder_grid_highlight_text_only, root, attachToRoot, component);
    }
    @NonNull
    public static HolderGridHighlightTextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HolderGridHighlightTextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HolderGridHighlightTextOnlyBinding>inflateInternal(inflater, R.layout.holder_grid_highlight_text_only, null, false, component);
    }
    @NonNull
    public static HolderGridHighlightTextOnlyBinding bind(@NonNull View view) {
        // Binds to a view that already exists instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HolderGridHighlightTextOnlyBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which layout the view came from; the result is cast to this
        // abstract type.
        return (HolderGridHighlightTextOnlyBinding)bind(component, view, R.layout.holder_grid_highlight_text_only);
    }
}
