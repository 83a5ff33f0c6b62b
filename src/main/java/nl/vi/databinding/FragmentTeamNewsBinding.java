/*
 * Declares the typed binding for the fragment_team_news layout. It exposes the layout's
 * RecyclerView and its RecyclerRefreshLayout as final fields and offers static inflate and bind
 * factories. Each overload without a component argument passes DataBindingUtil's default component
 * to its deprecated counterpart. That counterpart inflates or binds R.layout.fragment_team_news
 * through ViewDataBinding and casts the result to this type.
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
 * Binding for fragment_team_news.
 */
public abstract class FragmentTeamNewsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    @NonNull
    public final com.dinuscxj.refresh.RecyclerRefreshLayout refreshLayout;

    /**
     * Parameters follow field order, recycler then refreshLayout, even though the subclass finds
     * them in the opposite slot order.
     */
    protected FragmentTeamNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycler, com.dinuscxj.refresh.RecyclerRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentTeamNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component; the result is never null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTeamNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Attaches the new tree to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentTeamNewsBinding>inflateInternal(inflater, R.layout.fragment_team_news, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTeamNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTeamNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflation, leaving attachment to the caller.
        return ViewDataBinding.<FragmentTeamNewsBinding>inflateInternal(inflater, R.layout.fragment_team_news, null, false, component);
    }

    public static FragmentTeamNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTeamNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view tree inflated from fragment_team_news.
        return (FragmentTeamNewsBinding)bind(component, view, R.layout.fragment_team_news);
    }
}
