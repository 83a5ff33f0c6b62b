/*
 * Combines a network datasource and a local database datasource for pro selection grids and
 * bookmarks. Each load method starts an asynchronous request and returns the database loader at
 * once, so callers can show stored rows first. A successful response is written to the database
 * before the caller's callback fires. Bookmark calls first obtain a fresh access token through
 * AppAuth and save the updated AuthState through AuthHelper, and bookmarks always use type 2.
 */
package nl.vi.feature.proselection.source;

import android.database.Cursor;
import android.text.TextUtils;
import android.webkit.WebStorage;

import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationService;

import nl.vi.model.db.ProGridSelection;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.helper.AuthHelper;

public class ProSelectionRepo {

    private final ProSelectionRetrofitDatasource mRetrofit;

    private final ProSelectionDatabaseDatasource mDatabase;

    private AuthorizationService mAuthorizationService;

    @Inject
    ProSelectionRepo(ProSelectionRetrofitDatasource retrofitDataSource, ProSelectionDatabaseDatasource databaseDataSource, AuthorizationService authorizationService) {
        this.mRetrofit = retrofitDataSource;
        this.mDatabase = databaseDataSource;
        mAuthorizationService = authorizationService;
    }

    /**
     * Reads only stored rows without touching the network.
     */
    public Loader<Cursor> getProGridSelectionDatabaseLoader(int type) {
        return mDatabase.getAll(type);
    }

    /**
     * Empty filter lists are sent as null to the network layer. authorsSlugs, categoriesSlug and
     * sources must not be null themselves, or isEmpty() throws. The callback may be null.
     */
    public Loader<Cursor> getProGridSelection(long before, List<String> authorsSlugs, List<String> categoriesSlug, List<String> sources, int type, LoadDataCallback<ProGridSelection> callback) {
        mRetrofit.getProSelection(before, authorsSlugs.isEmpty() ? null : authorsSlugs, categoriesSlug.isEmpty() ? null : categoriesSlug, sources.isEmpty() ? null : sources, new LoadDataCallback<ProGridSelection>() {
            @Override
            public void onDataLoaded(ProGridSelection data) {
                // before and type are captured from the outer call, so the row is saved under the
                // same key the request used.
                storeProGridSelection(before, type, data);
                if (callback != null) {
                    callback.onDataLoaded(data);
                }
            }

            @Override
            public void onDataNotAvailable(Throwable throwable) {
                if (callback != null) {
                    callback.onDataNotAvailable(throwable);
                }
            }
        });
        return mDatabase.getAll(type);
    }

    public Loader<Cursor> getBookmarks(final int offset, LoadDataCallback<ProGridSelection> callback) {

        AuthState authState = AuthHelper.getAuthState();

        // performActionWithFreshTokens refreshes the token when needed and then runs the lambda.
        // The state is saved again inside the lambda because a refresh may have changed it.
        authState.performActionWithFreshTokens(mAuthorizationService,
                (accessToken, idToken, authException) -> {
                    AuthHelper.setAuthState(authState);
                    if (authException == null && !TextUtils.isEmpty(accessToken)) {
                        mRetrofit.getBookmarks(offset, accessToken, new LoadDataCallback<ProGridSelection>() {
                            @Override
                            public void onDataLoaded(ProGridSelection data) {
                                // The row is keyed by the requested offset and the fixed bookmark
                                // type 2, matching the getAll(2) loader returned below.
                                storeProGridSelectionBookmarks(offset, 2, data);
                                if (callback != null) {
                                    callback.onDataLoaded(data);
                                }
                            }

                            @Override
                            public void onDataNotAvailable(Throwable throwable) {
                                if (callback != null) {
                                    callback.onDataNotAvailable(throwable);
                                }
                            }
                        });
                    } else {
                        // Without a usable token the caller gets onDataLoaded(null) rather than an
                        // error, so callers must handle a null result.
                        callback.onDataLoaded(null);
                    }
                });


        // Return data from database immediately
        return mDatabase.getAll(2);
    }

    private void storeProGridSelection(long before, int type, ProGridSelection proGridSelection) {
        mDatabase.storeProGridSelection(before, type, proGridSelection);
    }

    final void storeProGridSelectionBookmarks(int offset, int type, ProGridSelection proGridSelection) {
        mDatabase.storeProGridSelectionBookmarks(offset, type, proGridSelection);
    }

    /**
     * Exposes the page size that the network datasource sends with each bookmark request.
     */
    public int getDefaultBookmarkCount() {
        return mRetrofit.mDefaultBookmarkCount;
    }

    /**
     * Unlike getBookmarks, a missing token here is reported as an error: the AppAuth exception if
     * there is one, otherwise an IllegalStateException.
     */
    public void removeBookmark(String slug, LoadDataCallback<Object> callback) {
        AuthState authState = AuthHelper.getAuthState();
        authState.performActionWithFreshTokens(mAuthorizationService,
                (accessToken, idToken, authException) -> {
                    AuthHelper.setAuthState(authState);
                    if (authException == null && !TextUtils.isEmpty(accessToken)) {
                        mRetrofit.removeBookmark(slug, accessToken, new LoadDataCallback<Object>() {
                            @Override
                            public void onDataLoaded(Object data) {
                                // After the server confirms removal, all WebView web storage is
                                // wiped, and the callback receives null rather than any server
                                // data.
                                WebStorage.getInstance().deleteAllData();
                                if (callback != null) {
                                    callback.onDataLoaded(null);
                                }
                            }

                            @Override
                            public void onDataNotAvailable(Throwable throwable) {
                                if (callback != null) {
                                    callback.onDataNotAvailable(throwable);
                                }
                            }
                        });
                    } else {
                        callback.onDataNotAvailable(authException != null ? authException : new IllegalStateException("No access token"));
                    }
                });
    }

}
