/*
 * Declares the binding for the pull-to-refresh row layout: eight views exposed as final fields,
 * plus a bindable wrapper and holder that subclasses store through the abstract setters. Static
 * factories inflate or bind the holder_refresh_view layout. Each overload without a component
 * passes DataBindingUtil's default component to the overload that takes one, and those overloads
 * do the work through ViewDataBinding.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.BaseItemWrapper;

public abstract class HolderRefreshViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView background;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView fill;
    @NonNull
    public final View margin;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView pullToRefresh;
    @NonNull
    public final TextView refreshing;
    @NonNull
    public final TextView releaseToRefresh;
    @Bindable
    protected BaseItemWrapper mWrapper;
    @Bindable
    protected BaseViewHolder mHolder;

    /**
     * The views arrive already resolved from the subclass's bindings array and are only stored
     * here; _localFieldCount goes straight to ViewDataBinding.
     */
    protected HolderRefreshViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView background, LinearLayout container, ImageView fill, View margin,
        ProgressBar progress, TextView pullToRefresh, TextView refreshing,
        TextView releaseToRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.container = container;
        this.fill = fill;
        this.margin = margin;
        this.progress = progress;
        this.pullToRefresh = pullToRefresh;
        this.refreshing = refreshing;
        this.releaseToRefresh = releaseToRefresh;
    }

    public abstract void setWrapper(@Nullable BaseItemWrapper Wrapper);

    /**
     * Returns the field as the subclass setter left it; it is null until a setter assigns it.
     */
    @Nullable
    public BaseItemWrapper getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable BaseViewHolder Holder);

    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows the usual LayoutInflater rule: true adds the inflated view to root,
        // false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HolderRefreshViewBinding>inflateInternal(inflater, R.layout.holder_refresh_view, root, attachToRoot, component);
    }
    @NonNull
    public static HolderRefreshViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<HolderRefreshViewBinding>inflateInternal(inflater, R.layout.holder_refresh_view, null, false, component);
    }
    public static HolderRefreshViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HolderRefreshViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the base bind lookup for this layout id is cast to this type.
        return (HolderRefreshViewBinding)bind(component, view, R.layout.holder_refresh_view);
    }
}
