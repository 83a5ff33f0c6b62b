/*
 * Gives typed access to the fragment_competition_detail layout: ten views and two bindable
 * variables, a competition and a view contract. The loading area comes from an included layout and
 * is exposed as its own nested binding, not as a plain view. The subclass implements the setters
 * for the two variables, while the getters here just read the protected fields. The inflate and
 * bind overloads resolve to the library with R.layout.fragment_competition_detail, and those
 * without a component argument fill in DataBindingUtil's default.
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
 * Binding for fragment_competition_detail.
 */
public abstract class FragmentCompetitionDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrow;

    /**
     * A nested binding for the included holder_loading_list layout, so its views are reached
     * through this object's fields.
     */
    @NonNull
    public final nl.vi.databinding.HolderLoadingListBinding competitionLoading;

    @NonNull
    public final androidx.appcompat.widget.Toolbar customToolbar;

    /**
     * Typed as a plain View, so any view class the layout uses for overlay fits.
     */
    @NonNull
    public final android.view.View overlay;

    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;

    @NonNull
    public final android.widget.LinearLayout seasonContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView seasonRecycler;

    @NonNull
    public final android.widget.TextView selectedSeason;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;

    /**
     * The subclass attaches the season-toggle click listener to this container.
     */
    @NonNull
    public final android.widget.LinearLayout toolbarSeasonContainer;

    /**
     * Written by setCompetition in the subclass and read back by getCompetition, with a null value
     * allowed.
     */
    @Bindable
    protected nl.vi.model.ICompetition mCompetition;

    /**
     * Read when the season container is clicked, and toggleSeasons is called only if it is not
     * null at that moment.
     */
    @Bindable
    protected nl.vi.feature.stats.competition.detail.CompetitionDetailContract.View mView;

    /**
     * Each argument is stored as it is passed in, and the subclass supplies them in this order
     * from its mapped bindings array.
     */
    protected FragmentCompetitionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView arrow, nl.vi.databinding.HolderLoadingListBinding competitionLoading, androidx.appcompat.widget.Toolbar customToolbar, android.view.View overlay, androidx.viewpager.widget.ViewPager pager, android.widget.LinearLayout seasonContainer, androidx.recyclerview.widget.RecyclerView seasonRecycler, android.widget.TextView selectedSeason, com.google.android.material.tabs.TabLayout tabs, android.widget.LinearLayout toolbarSeasonContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.competitionLoading = competitionLoading;
        this.customToolbar = customToolbar;
        this.overlay = overlay;
        this.pager = pager;
        this.seasonContainer = seasonContainer;
        this.seasonRecycler = seasonRecycler;
        this.selectedSeason = selectedSeason;
        this.tabs = tabs;
        this.toolbarSeasonContainer = toolbarSeasonContainer;
    }

    /**
     * Declared abstract so the subclass decides whether setting a competition marks the binding
     * dirty.
     */
    public abstract void setCompetition(@Nullable nl.vi.model.ICompetition competition);

    @Nullable
    public nl.vi.model.ICompetition getCompetition() {
        return mCompetition;
    }

    /**
     * The subclass stores the value, marks a flag and requests a rebind.
     */
    public abstract void setView(@Nullable nl.vi.feature.stats.competition.detail.CompetitionDetailContract.View view);

    @Nullable
    public nl.vi.feature.stats.competition.detail.CompetitionDetailContract.View getView() {
        return mView;
    }

    @NonNull
    public static FragmentCompetitionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in the default component and delegates to the overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCompetitionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated root to root, while false only uses root for layout
        // params.
        return ViewDataBinding.<FragmentCompetitionDetailBinding>inflateInternal(inflater, R.layout.fragment_competition_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCompetitionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCompetitionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves attaching to the caller.
        return ViewDataBinding.<FragmentCompetitionDetailBinding>inflateInternal(inflater, R.layout.fragment_competition_detail, null, false, component);
    }

    public static FragmentCompetitionDetailBinding bind(@NonNull View view) {
        // Supplies the default component to the deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCompetitionDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // view must already be the root of an inflated fragment_competition_detail layout, and the
        // result is cast to this type.
        return (FragmentCompetitionDetailBinding)bind(component, view, R.layout.fragment_competition_detail);
    }
}
