/*
 * Declares the bookmark and recycler handles and the WidgetNewsList wrapper slot for the widget
 * news grid holder layout, with static inflate and bind helpers. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.holder_grid_widget_news_list; the shorter
 * overloads supply DataBindingUtil's default component. Subclasses implement setWrapper and decide
 * how wrapper changes reach the views.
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

public abstract class HolderGridWidgetNewsListBinding extends ViewDataBinding {
    /**
     * Bookmark image; the implementation drives its visibility and its click listener from the
     * wrapper.
     */
    @NonNull
    public final android.widget.ImageView bookmark;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    /**
     * Null until setWrapper stores a value; getWrapper returns it as is.
     */
    @Bindable
    protected nl.vi.shared.wrapper.grid.WidgetNewsList mWrapper;

    /**
     * The views arrive already resolved and are stored in final fields, so they stay the same for
     * the binding's lifetime.
     */
    protected HolderGridWidgetNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bookmark
        , androidx.recyclerview.widget.RecyclerView recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookmark = bookmark;
        this.recycler = recycler;
    }
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.grid.WidgetNewsList Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.grid.WidgetNewsList getWrapper() {
        return mWrapper;
    }

    @NonNull
    public static HolderGridWidgetNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards root and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderGridWidgetNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HolderGridWidgetNewsListBinding>inflateInternal(inflater, R.layout.holder_grid_widget_news_list, root, attachToRoot, component);
    }

    @NonNull
    public static HolderGridWidgetNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderGridWidgetNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Root is null and attachToRoot false, so the inflated view is not attached.
        return ViewDataBinding.<HolderGridWidgetNewsListBinding>inflateInternal(inflater, R.layout.holder_grid_widget_news_list, null, false, component);
    }
    @NonNull
    public static HolderGridWidgetNewsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderGridWidgetNewsListBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of holder_grid_widget_news_list for the cast to hold.
        return (HolderGridWidgetNewsListBinding)bind(component, view, R.layout.holder_grid_widget_news_list);
    }
}
