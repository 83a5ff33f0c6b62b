/*
 * Gives typed access to the views of the fragment_stats_match_list layout: a loading holder
 * binding, an empty-state holder binding and a RecyclerView, plus a bindable presenter slot. Every
 * static inflate and bind method ends in ViewDataBinding, passing that layout id and casting the
 * result to this type. The overloads without a component argument fill in DataBindingUtil's
 * default component. Subclasses supply setPresenter and store the value in mPresenter, which
 * getPresenter reads back.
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
import androidx.recyclerview.widget.RecyclerView;

import nl.vi.R;
import nl.vi.feature.stats.match.list.StatsMatchListContract;

public abstract class FragmentStatsMatchListBinding extends ViewDataBinding {
    @NonNull
    public final HolderLoadingListBinding competitionLoading;
    @NonNull
    public final HolderEmptyListBinding emptyContainer;
    @NonNull
    public final RecyclerView recycler;

    @Bindable
    protected StatsMatchListContract.Presenter mPresenter;

    /**
     * A subclass calls this with the views it located in the inflated hierarchy; constructorTag,
     * container and intMarker go to ViewDataBinding unchanged.
     */
    protected FragmentStatsMatchListBinding(final Object constructorTag,
                                            @NonNull final View container,
                                            final int intMarker,
                                            @NonNull final HolderLoadingListBinding loadingBinding,
                                            @NonNull final HolderEmptyListBinding emptyBinding,
                                            @NonNull final RecyclerView recycler) {
        super(constructorTag, container, intMarker);
        this.competitionLoading = loadingBinding;
        this.emptyContainer = emptyBinding;
        this.recycler = recycler;
    }

    @Nullable
    public StatsMatchListContract.Presenter getPresenter() {
        return this.mPresenter;
    }

    public abstract void setPresenter(@Nullable StatsMatchListContract.Presenter presenter);

    /**
     * Uses the default binding component; root receives the new views only when attachToRoot is
     * true and root is non-null, otherwise root just supplies layout params.
     */
    @NonNull
    public static FragmentStatsMatchListBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup root,
                                                        final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStatsMatchListBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup root,
                                                        final boolean attachToRoot,
                                                        @Nullable final Object bindingComponent) {
        // inflateInternal inflates the layout by id and builds its binding; the cast relies on the
        // binding made for this layout id being of this type.
        return (FragmentStatsMatchListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stats_match_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentStatsMatchListBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so the views are detached and take no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStatsMatchListBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final Object bindingComponent) {
        return (FragmentStatsMatchListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stats_match_list,
                null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static FragmentStatsMatchListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStatsMatchListBinding bind(@NonNull final View view, @Nullable final Object bindingComponent) {
        // Delegates to ViewDataBinding's protected static bind with this layout id and casts the
        // result.
        return (FragmentStatsMatchListBinding)bind(bindingComponent, view, R.layout.fragment_stats_match_list);
    }

}
