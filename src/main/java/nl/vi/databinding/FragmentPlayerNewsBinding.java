/*
 * Abstract binding for the fragment_player_news layout that exposes a RecyclerView and the
 * RecyclerRefreshLayout around it. The static inflate overloads build a new view tree from the
 * layout, either into a parent or standalone. The static bind overloads wrap a tree that is
 * already inflated. Overloads without a component fall back to DataBindingUtil's default, and
 * every path ends in ViewDataBinding with this layout's id.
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

/**
 * Binding for fragment_player_news.
 */
public abstract class FragmentPlayerNewsBinding extends ViewDataBinding {
    /**
     * Set once from the mapped views when a concrete binding is built.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * The pull-to-refresh container around the list, fixed at construction.
     */
    @NonNull
    public final com.dinuscxj.refresh.RecyclerRefreshLayout refreshLayout;

    /**
     * Takes the recycler before the refresh layout, so a subclass must pass its views in that
     * order.
     */
    protected FragmentPlayerNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycler, com.dinuscxj.refresh.RecyclerRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentPlayerNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which is null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayerNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the view is added to root. With false, root only supplies layout
        // parameters, and the caller adds the view.
        return ViewDataBinding.<FragmentPlayerNewsBinding>inflateInternal(inflater, R.layout.fragment_player_news, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlayerNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayerNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no parent layout parameters and stays
        // detached.
        return ViewDataBinding.<FragmentPlayerNewsBinding>inflateInternal(inflater, R.layout.fragment_player_news, null, false, component);
    }

    public static FragmentPlayerNewsBinding bind(@NonNull View view) {
        // Resolves the default component and calls the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlayerNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_player_news; the cast assumes bind
        // returns a binding for that layout.
        return (FragmentPlayerNewsBinding)bind(component, view, R.layout.fragment_player_news);
    }
}
