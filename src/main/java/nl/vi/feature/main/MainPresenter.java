/*
 * Keeps the main view supplied with live matches. The presenter starts observing matches when it
 * is created, and on every view attach it starts or restarts a cursor loader whose query comes
 * from StatsRepo. Each finished load is turned into a Match list, cached, and pushed to the view.
 * The cached list is also pushed on attach, so a reattached view gets data before the reload
 * finishes. mLiveMatchesInitialised decides between initLoader and restartLoader.
 */
package nl.vi.feature.main;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;
import net.openid.appauth.AuthorizationService;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.cursor.loader.ParsedCursorLoader;
import nl.vi.model.db.Match;
import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.network.KeycloakService;
import nl.vi.shared.scope.PerView;

@PerView
public class MainPresenter extends MainContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {

    private ContentResolver mContentResolver;
    private LoaderManager mLoaderManager;

    private StatsRepo mStatsRepo;
    private AuthHelper mAuthHelper;

    private List<Match> mLiveMatches;
    /**
     * True once initLoader has run for the live match loader; onLoaderReset clears it.
     */
    private boolean mLiveMatchesInitialised;

    @Inject
    public MainPresenter(ContentResolver contentResolver, LoaderManager loaderManager, StatsRepo statsRepo, AuthorizationService pAuthorizationService, @Named("KEYCLOAK_SERVICE") KeycloakService pKeycloakService) {
        super(new TiConfiguration.Builder().build());
        mContentResolver = contentResolver;
        mLoaderManager = loaderManager;
        mStatsRepo = statsRepo;
        // The auth helper is built here from the two injected auth services rather than injected
        // itself.
        mAuthHelper = new AuthHelper(pAuthorizationService, pKeycloakService);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mStatsRepo.observeMatches(null);
    }

    @Override
    protected void onAttachView(@NonNull MainContract.View view) {
        super.onAttachView(view);

        // keep up with live matches
        if (!mLiveMatchesInitialised) {
            // The first attach creates the loader; later attaches restart it, so the query runs
            // again instead of only redelivering the previous result.
            mLiveMatchesInitialised = true;
            mLoaderManager.initLoader(41, null, this);
        } else {
            mLoaderManager.restartLoader(41, null, this);
        }

        // Delivers the cached list at once; before the first load finishes it is still null and
        // nothing is sent.
        if (mLiveMatches != null && getView() != null) {
            getView().setLiveMatches(mLiveMatches);
        }
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            // Update live matches
            case 41:
                // The live match loader comes from StatsRepo; any other id gets no loader.
                return mStatsRepo.getLiveMatches(null);
            default:
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case 41:
                // A null cursor leaves both the cached list and the view unchanged.
                if (data != null) {
                    // An empty cursor becomes an empty list without a cast, so the view still
                    // clears its badges. Otherwise the cursor is expected to be a ParsedCursor of
                    // matches, and its parsed items are taken.
                    if (data.getCount() == 0) {
                        mLiveMatches = Collections.emptyList();
                    } else {
                        ParsedCursorLoader.ParsedCursor<Match> cursor = (ParsedCursorLoader.ParsedCursor<Match>) data;
                        mLiveMatches = cursor.getItems();
                    }
                    // The view may be detached when a load finishes; the list is still cached for
                    // the next attach.
                    if (getView() != null) getView().setLiveMatches(mLiveMatches);
                }
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The manager calls this while it destroys the loader; the cleared flag makes the next
        // attach call initLoader again.
        mLiveMatchesInitialised = false;
    }
}
