/*
 * Fetches media article lists from the content API over Retrofit and hands them to a
 * LoadDataCallback. Each of the six getters enqueues one ApiService call, forwards the response
 * body on success and the Throwable on failure, and returns null instead of a Loader, so results
 * reach the caller only through the callback. The ApiService is injected under the
 * CONTENT_API_SERVICE name and held for the lifetime of this singleton.
 */
package nl.vi.feature.media.source;

import android.database.Cursor;

import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import nl.vi.model.db.Article;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.network.ApiService;
import nl.vi.shared.network.BaseApiCallback;

import retrofit2.Response;

@Singleton
public class MediaRetrofitDatasource implements MediaDataSource {
    //region VARIABLES
    private ApiService mApiService;
    //endregion

    //region CONSTRUCTORS
    @Inject
    public MediaRetrofitDatasource(@Named("CONTENT_API_SERVICE") ApiService apiService) {
        mApiService = apiService;
    }
    //endregion

    //region MEDIA
    @Override
    public Loader<Cursor> getAllMedia(final LoadDataCallback<List<Article>> callback) {
        // enqueue returns at once and the request runs asynchronously, so the null returned below
        // reaches the caller before any callback fires.
        mApiService.getMedia().enqueue(new BaseApiCallback<List<Article>>() {
            @Override
            public void success(Response<List<Article>> response) {
                // A null callback is allowed: the request still runs, but its result is dropped.
                if (callback != null) {
                    // The body is forwarded unchanged, without a null or empty check, so any such
                    // handling belongs in the callback.
                    callback.onDataLoaded(response.body());
                }
            }

            // HTTP errors come as an ApiException built from the response; network and
            // unexpected errors pass on as they are.
            @Override
            public void onFailure(Throwable tr) {
                if (callback != null) {
                    callback.onDataNotAvailable(tr);
                }
            }
        });
        // No loader backs this network source; a caller that needs the data must take it from the
        // callback.
        return null;
    }

    @Override
    public Loader<Cursor> getAllMedia(long homeArticleId, final LoadDataCallback<List<Article>> callback) {
        mApiService.getMedia(homeArticleId).enqueue(new BaseApiCallback<List<Article>>() {
            @Override
            public void success(Response<List<Article>> response) {
                if (callback != null) {
                    callback.onDataLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Throwable tr) {
                if (callback != null) {
                    callback.onDataNotAvailable(tr);
                }
            }
        });
        return null;
    }

    @Override
    public Loader<Cursor> getVideos(long homeArticleId, final LoadDataCallback<List<Article>> callback) {
        mApiService.getVideos(homeArticleId).enqueue(new BaseApiCallback<List<Article>>() {
            @Override
            public void success(Response<List<Article>> response) {
                if (callback != null) {
                    callback.onDataLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Throwable tr) {
                if (callback != null) {
                    callback.onDataNotAvailable(tr);
                }
            }
        });
        return null;
    }

    @Override
    public Loader<Cursor> getVideos(final LoadDataCallback<List<Article>> callback) {
        mApiService.getVideos().enqueue(new BaseApiCallback<List<Article>>() {
            @Override
            public void success(Response<List<Article>> response) {
                if (callback != null) {
                    callback.onDataLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Throwable tr) {
                if (callback != null) {
                    callback.onDataNotAvailable(tr);
                }
            }
        });
        return null;
    }

    @Override
    public Loader<Cursor> getAudio(long homeArticleId, final LoadDataCallback<List<Article>> callback) {
        mApiService.getAudio(homeArticleId).enqueue(new BaseApiCallback<List<Article>>() {
            @Override
            public void success(Response<List<Article>> response) {
                if (callback != null) {
                    callback.onDataLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Throwable tr) {
                if (callback != null) {
                    callback.onDataNotAvailable(tr);
                }
            }
        });
        return null;
    }

    @Override
    public Loader<Cursor> getAudio(final LoadDataCallback<List<Article>> callback) {
        mApiService.getAudio().enqueue(new BaseApiCallback<List<Article>>() {
            @Override
            public void success(Response<List<Article>> response) {
                if (callback != null) {
                    callback.onDataLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Throwable tr) {
                if (callback != null) {
                    callback.onDataNotAvailable(tr);
                }
            }
        });
        return null;
    }

    @Override
    public void storeMedia(long homeArticleId, String key, List<Article> articles) {

    }
    //endregion
}
