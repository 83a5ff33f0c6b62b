/*
 * Declares the recycler handle and the GridTwoHighlightsList wrapper slot for the two-highlights
 * grid holder layout, plus static ways to get a binding for it. Every inflate overload ends in
 * inflateInternal with R.layout.holder_grid_two_highlights_list; the non-deprecated forms pass
 * DataBindingUtil's default component. bind attaches a binding to a view that is already inflated,
 * and subclasses supply setWrapper.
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

public abstract class HolderGridTwoHighlightsListBinding extends ViewDataBinding {
    /**
     * Recycler found in the layout, assigned once by the constructor and never reassigned.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @Bindable
    protected nl.vi.shared.wrapper.grid.GridTwoHighlightsList mWrapper;

    protected HolderGridTwoHighlightsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }
    /**
     * The implementation decides whether storing the wrapper also schedules a rebind.
     */
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.grid.GridTwoHighlightsList Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.grid.GridTwoHighlightsList getWrapper() {
        return mWrapper;
    }

    @NonNull
    public static HolderGridTwoHighlightsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component; root and attachToRoot
        // pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderGridTwoHighlightsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HolderGridTwoHighlightsListBinding>inflateInternal(inflater, R.layout.holder_grid_two_highlights_list, root, attachToRoot, component);
    }

    @NonNull
    public static HolderGridTwoHighlightsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderGridTwoHighlightsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the returned binding's root is attached
        // to no view group.
        return ViewDataBinding.<HolderGridTwoHighlightsListBinding>inflateInternal(inflater, R.layout.holder_grid_two_highlights_list, null, false, component);
    }
    @NonNull
    public static HolderGridTwoHighlightsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderGridTwoHighlightsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds when view is the root of holder_grid_two_highlights_list.
        return (HolderGridTwoHighlightsListBinding)bind(component, view, R.layout.holder_grid_two_highlights_list);
    }
}
