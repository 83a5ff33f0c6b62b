/*
 * Base type for the fragment_bookmark_list binding. It exposes nine views: the no-bookmarks texts
 * and group, the pro-prompt texts, button and group, the list and its refresh layout. It declares
 * two bindable variables, a presenter and a view, whose setters the implementing class provides.
 * The static factories inflate or bind the fragment_bookmark_list layout, and the short forms pass
 * DataBindingUtil's default component.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import nl.vi.feature.my.bookmarks.BookmarksContract;

public abstract class FragmentBookmarkListBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected BookmarksContract.Presenter mPresenter;
    /**
     * The view contract kept beside the presenter; the implementation reads it when the pro button
     * is clicked.
     */
    @Bindable
    protected BookmarksContract.View mView;

    /**
     * All nine views are final and non-null, assigned once from the constructor arguments.
     */
    @NonNull
    public final TextView noBookmarksBody;
    @NonNull
    public final Group noBookmarksGroup;
    @NonNull
    public final TextView noBookmarksTitle;
    @NonNull
    public final TextView noProBody;
    @NonNull
    public final Button noProButton;
    @NonNull
    public final Group noProGroup;
    @NonNull
    public final TextView noProTitle;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RecyclerRefreshLayout refreshLayout;

    /**
     * The argument order must match the order in which the subclass passes its mapped slots.
     */
    protected FragmentBookmarkListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView noBookmarksBody, Group noBookmarksGroup, TextView noBookmarksTitle
        , TextView noProBody, Button noProButton, Group noProGroup
        , TextView noProTitle, RecyclerView recycler, RecyclerRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noBookmarksBody = noBookmarksBody;
        this.noBookmarksGroup = noBookmarksGroup;
        this.noBookmarksTitle = noBookmarksTitle;
        this.noProBody = noProBody;
        this.noProButton = noProButton;
        this.noProGroup = noProGroup;
        this.noProTitle = noProTitle;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Returns null until setPresenter runs.
     */
    @Nullable
    public BookmarksContract.Presenter getPresenter() {
        return mPresenter;
    }
    /**
     * The implementation stores the presenter, marks its dirty bit and requests a rebind.
     */
    public abstract void setPresenter(@Nullable BookmarksContract.Presenter presenter);
    /**
     * Returns null until setView runs.
     */
    @Nullable
    public BookmarksContract.View getView() {
        return mView;
    }
    /**
     * The implementation stores the view, marks its dirty bit and requests a rebind.
     */
    public abstract void setView(@Nullable BookmarksContract.View view);

    @NonNull
    public static FragmentBookmarkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then delegates to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBookmarkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because this layout id yields the implementing subclass.
        return (FragmentBookmarkListBinding)inflateInternal(inflater, nl.vi.R.layout.fragment_bookmark_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBookmarkListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBookmarkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching.
        return (FragmentBookmarkListBinding)inflateInternal(inflater, nl.vi.R.layout.fragment_bookmark_list, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentBookmarkListBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBookmarkListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentBookmarkListBinding)bind(bindingComponent, view, nl.vi.R.layout.fragment_bookmark_list);
    }
}
