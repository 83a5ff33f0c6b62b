/*
 * Creates ProListPresenter instances from three providers: the repo, the loader manager and the
 * view-arguments bundle. get() reads each provider once per call and builds a new presenter. The
 * static create method wraps providers in a factory, and newInstance builds a presenter straight
 * from values.
 */
package nl.vi.feature.pro.list;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.feature.pro.source.ProRepo;

public final class ProListPresenter_Factory implements Factory<ProListPresenter> {
    private final Provider<ProRepo> proRepoProvider;

    private final Provider<LoaderManager> loaderManagerProvider;

    private final Provider<Bundle> argsProvider;

    public ProListPresenter_Factory(
            Provider<ProRepo> proRepoProvider,
            Provider<LoaderManager> loaderManagerProvider,
            Provider<Bundle> argsProvider) {
        this.proRepoProvider = proRepoProvider;
        this.loaderManagerProvider = loaderManagerProvider;
        this.argsProvider = argsProvider;
    }

    /**
     * Every call returns a new presenter. Reusing one instance for the view's lifetime depends on
     * the scoping in the component.
     */
    @Override
    public ProListPresenter get() {
        return newInstance(
                proRepoProvider.get(), loaderManagerProvider.get(), argsProvider.get());
    }

    public static ProListPresenter_Factory create(
            Provider<ProRepo> proRepoProvider,
            Provider<LoaderManager> loaderManagerProvider,
            Provider<Bundle> argsProvider) {
        return new ProListPresenter_Factory(proRepoProvider, loaderManagerProvider, argsProvider);
    }

    /**
     * Passes the values straight to the constructor, with no provider lookups.
     */
    public static ProListPresenter newInstance(
            ProRepo proRepo, LoaderManager loaderManager, Bundle args) {
        return new ProListPresenter(proRepo, loaderManager, args);
    }
}
