/*
 * Wraps ApiService calls for pro selection lists, bookmarks and bookmark removal, each enqueued
 * asynchronously through Retrofit. Every ApiCallback outcome is mapped onto a LoadDataCallback.
 * Success passes data to onDataLoaded, HTTP failures go to onDataNotAvailable, and network or
 * unexpected errors are forwarded as they are. The two loader-returning methods always return
 * null, so results reach callers only through the callback.
 */
package nl.vi.feature.proselection.source;

import android.database.Cursor;

import androidx.loader.content.Loader;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import nl.vi.model.db.ProGridSelection;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.network.ApiCallback;
import nl.vi.shared.network.ApiService;
import nl.vi.shared.network.exception.ApiException;

import okhttp3.ResponseBody;

import retrofit2.Response;

@Singleton
public class ProSelectionRetrofitDatasource {

    /**
     * Sent as the count with every bookmark request after the offset. The field is public and
     * mutable, and ProSelectionRepo reads it directly.
     */
    public int mDefaultBookmarkCount = 20;

    private ApiService mApiService;

    /**
     * The CONTENT_API_SERVICE qualifier selects which ApiService binding is injected here.
     */
    @Inject
    public ProSelectionRetrofitDatasource(@Named("CONTENT_API_SERVICE") ApiService apiService) {
        mApiService = apiService;
    }

    /**
     * Filter lists arrive here already null when empty, and before is passed through untouched. If
     * the callback is null, the outcome is dropped.
     */
    public Loader<Cursor> getProSelection(long before, List<String> authorsSlugs, List<String> categoriesSlug, List<String> sources, LoadDataCallback<ProGridSelection> callback) {
        mApiService.getProSelectionList(before, authorsSlugs, categoriesSlug, sources).enqueue(new ApiCallback<ProGridSelection>() {

            @Override
            public void success(Response<ProGridSelection> response) {
                // response.body() is forwarded as it is, so a success with no body reaches the
                // caller as null data.
                if (callback != null) {
                    callback.onDataLoaded(response.body());
                }
            }

            @Override
            public void unauthenticated(Response<?> response) {
                if (callback != null) {
                    // Unauthenticated, client and server errors all wrap the Response in an
                    // ApiException, so the response travels with the error to the caller.
                    callback.onDataNotAvailable(new ApiException(response));
                }
            }

            @Override
            public void clientError(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new ApiException(response));
                }
            }

            @Override
            public void serverError(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new ApiException(response));
                }
            }

            @Override
            public void networkError(IOException throwable) {
                if (callback != null) {
                    callback.onDataNotAvailable(throwable);
                }
            }

            @Override
            public void unexpectedError(Throwable throwable) {
                if (callback != null) {
                    callback.onDataNotAvailable(throwable);
                }
            }

        });
        return null;
    }

    /**
     * Sends the offset, the current mDefaultBookmarkCount (20 unless changed) and the given token.
     * As with getProSelection, a null callback simply drops the outcome.
     */
    public Loader<Cursor> getBookmarks(int offset, String token, LoadDataCallback<ProGridSelection> callback) {
        mApiService.getBookmarks(offset, mDefaultBookmarkCount, token).enqueue(new ApiCallback<ProGridSelection>() {

            @Override
            public void success(Response<ProGridSelection> response) {
                if (callback != null) {
                    callback.onDataLoaded(response.body());
                }
            }

            @Override
            public void unauthenticated(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new ApiException(response));
                }
            }

            @Override
            public void clientError(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new ApiException(response));
                }
            }

            @Override
            public void serverError(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new ApiException(response));
                }
            }

            @Override
            public void networkError(IOException throwable) {
                if (callback != null) {
                    callback.onDataNotAvailable(throwable);
                }
            }

            @Override
            public void unexpectedError(Throwable throwable) {
                if (callback != null) {
                    callback.onDataNotAvailable(throwable);
                }
            }

        });
        return null;
    }


    /**
     * The callback is invoked here without a null check. HTTP error responses are reported as a
     * bare Throwable with no response details, while network and unexpected errors pass their
     * cause along.
     */
    public void removeBookmark(String slug, String token, final LoadDataCallback<Object> callback) {
        mApiService.removeBookmark(slug, token).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void success(Response<ResponseBody> response) {
                // The response body is discarded, and only the fact of success is reported.
                callback.onDataLoaded(null);
            }

            @Override
            public void unauthenticated(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void clientError(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void serverError(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void networkError(IOException throwable) {
                callback.onDataNotAvailable(throwable);
            }

            @Override
            public void unexpectedError(Throwable throwable) {
                callback.onDataNotAvailable(throwable);
            }
        });
    }

}
