/*
 * Presenter for the web screen, scoped per view and built by injection with a ContentResolver, a
 * LoaderManager and the VIEW_ARGS bundle. It uses a default TiConfiguration and keeps all three
 * values only as fields.
 */
package nl.vi.feature.web;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.scope.PerView;

@PerView
public class WebPresenter extends WebContract.Presenter {

    private final ContentResolver mContentResolver;
    private final LoaderManager mLoaderManager;
    private Bundle mArgs;

    @Inject
    public WebPresenter(ContentResolver contentResolver, LoaderManager loaderManager,
                        @Named("VIEW_ARGS") Bundle args) {
        super(new TiConfiguration.Builder()
                .build());

        mContentResolver = contentResolver;
        mLoaderManager = loaderManager;
        mArgs = args;
    }
}
