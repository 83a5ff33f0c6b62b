/*
 * Presenter for the onboarding screen. Injection supplies a ContentResolver, a LoaderManager and
 * the view's arguments bundle, which it stores in fields. Beyond a default TiConfiguration, it
 * adds no behaviour of its own.
 */
package nl.vi.feature.pro.onboarding;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.scope.PerView;

@PerView
public class ProOnboardingPresenter extends ProOnboardingContract.Presenter {

    private final ContentResolver mContentResolver;
    private final LoaderManager mLoaderManager;
    private Bundle mArgs;

    @Inject
    public ProOnboardingPresenter(ContentResolver contentResolver, LoaderManager loaderManager,
                                  @Named("VIEW_ARGS") Bundle args) {
        super(new TiConfiguration.Builder().build());
        this.mContentResolver = contentResolver;
        this.mLoaderManager = loaderManager;
        this.mArgs = args;
    }
}
