/*
 * Dagger factory for TeamSelectionPresenter that holds one provider per constructor argument. Each
 * get call asks all three providers for a value and passes them to newInstance, which calls the
 * injected constructor directly. The static create method builds the factory from its providers.
 */
package nl.vi.feature.stats.team.selection;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.stats.source.StatsRepo;

public final class TeamSelectionPresenter_Factory
        implements Factory<TeamSelectionPresenter> {
    private final Provider<StatsRepo> statsRepoProvider;
    private final Provider<LoaderManager> pLoaderManagerProvider;
    /**
     * Supplies the arguments bundle from which the presenter reads the team.
     */
    private final Provider<Bundle> pArgsProvider;

    public TeamSelectionPresenter_Factory( Provider<StatsRepo> statsRepoProvider,
                                           Provider<LoaderManager> pLoaderManagerProvider, Provider<Bundle> pArgsProvider) {

        this.statsRepoProvider = statsRepoProvider;
        this.pLoaderManagerProvider = pLoaderManagerProvider;
        this.pArgsProvider = pArgsProvider;
    }

    /**
     * Each call builds a new presenter; nothing is cached in this class.
     */
    @Override public TeamSelectionPresenter get() {
        return newInstance(
                statsRepoProvider.get(), pLoaderManagerProvider.get(), pArgsProvider.get());
    }

    public static TeamSelectionPresenter_Factory create(
            Provider<StatsRepo> statsRepoProvider,
            Provider<LoaderManager> pLoaderManagerProvider, Provider<Bundle> pArgsProvider) {
        return new TeamSelectionPresenter_Factory(
                statsRepoProvider, pLoaderManagerProvider, pArgsProvider);
    }

    public static TeamSelectionPresenter newInstance(
            StatsRepo statsRepo, LoaderManager loaderManager, Bundle args) {
        return new TeamSelectionPresenter(statsRepo, loaderManager, args);
    }
}
