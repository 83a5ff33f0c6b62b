/*
 * Dagger factory for the pager presenter. get() pulls a tracker and an argument Bundle from the
 * two providers on each call and passes them to newInstance, which calls the presenter's
 * injectable constructor directly. create() only wraps the providers, and nothing is built until
 * get() is called.
 */
package nl.vi.feature.proselection.pager;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.shared.util.LotameTracker;

public final class ProSelectionPagerPresenter_Factory implements Factory<ProSelectionPagerPresenter> {
  private final Provider<LotameTracker> lotameTrackerProvider;

  private final Provider<Bundle> pArgsProvider;

  public ProSelectionPagerPresenter_Factory(
      Provider<LotameTracker> lotameTrackerProvider, Provider<Bundle> pArgsProvider) {
    this.lotameTrackerProvider = lotameTrackerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public ProSelectionPagerPresenter get() {
    // The Bundle becomes the constructor's VIEW_ARGS parameter.
    return newInstance(lotameTrackerProvider.get(), pArgsProvider.get());
  }

  public static ProSelectionPagerPresenter_Factory create(
      Provider<LotameTracker> lotameTrackerProvider, Provider<Bundle> pArgsProvider) {
    return new ProSelectionPagerPresenter_Factory(lotameTrackerProvider, pArgsProvider);
  }

  public static ProSelectionPagerPresenter newInstance(
      LotameTracker lotameTracker, Bundle pArgs) {
    return new ProSelectionPagerPresenter(lotameTracker, pArgs);
  }
}
