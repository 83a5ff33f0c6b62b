/*
 * Network side of the pro data source, built on the content ApiService. Each getter asks the
 * service for a Retrofit call and enqueues it with an ApiCallback. The callback's six handlers
 * split the outcome into success, three kinds of HTTP error response, an I/O failure and any other
 * exception. All six check for a null callback first, so calling with null starts the request and
 * discards the result. Only the category request changes the data before passing it on.
 */
package nl.vi.feature.pro.source;

import android.database.Cursor;

import androidx.loader.content.Loader;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import nl.vi.model.db.Article;
import nl.vi.model.db.Category;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.network.ApiCallback;
import nl.vi.shared.network.ApiService;

import retrofit2.Response;

/**
 * Each getter enqueues an asynchronous API call and returns null instead of a loader. A success
 * response is passed on to the callback, as is any failure, and the store methods do nothing.
 */
@Singleton
public class ProRetrofitDatasource implements ProDataSource {

    private ApiService mApiService;

    @Inject
    public ProRetrofitDatasource(@Named("CONTENT_API_SERVICE") ApiService apiService) {
        this.mApiService = apiService;
    }


    @Override
    public Loader<Cursor> getProCategories(final LoadDataCallback<List<Category>> callback) {
        mApiService.getProCategories().enqueue(new ApiCallback<List<Category>>() {
            @Override
            public void success(Response<List<Category>> response) {
                // With a null callback the body is not read at all, so sort orders are not set.
                if (callback != null) {
                    List<Category> categories = response.body();
                    // Each category takes its position in the response as sortOrder: the first
                    // gets 0 and the third gets 2, which keeps the server's order once stored. An
                    // empty list leaves nothing to number.
                    for (int i = 0; i < categories.size(); i++){
                        categories.get(i).sortOrder = i;
                    }
                    // body() hands back the same list that was just numbered, so the callback
                    // receives the updated sortOrder values.
                    callback.onDataLoaded(response.body());
                }
            }

            @Override
            public void unexpectedError(Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable(t);
                }
            }

            // Error responses carry no exception, so a new Throwable without a message is passed
            // on; the status and error body are not forwarded.
            @Override
            public void unauthenticated(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new Throwable());
                }
            }

            @Override
            public void clientError(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new Throwable());
                }
            }

            @Override
            public void serverError(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new Throwable());
                }
            }

            // The I/O exception from the failed call is forwarded unchanged, so the caller can
            // tell it apart from the bare Throwable of an error response.
            @Override
            public void networkError(IOException e) {
                if (callback != null) {
                    callback.onDataNotAvailable(e);
                }
            }
        });
        // Callers that need a loader get it from the database source; ProRepo returns that one
        // instead.
        return null;
    }

    @Override
    public Loader<Cursor> getAllProArticles(long before, final LoadDataCallback<List<Article>> callback) {
        // before is sent to the API as is. Unlike categories, articles get no sortOrder here,
        // since their order is set when they are stored as list relations.
        mApiService.getProArticles(before).enqueue(new ApiCallback<List<Article>>() {
            @Override
            public void success(Response<List<Article>> response) {
                if (callback != null) {
                    callback.onDataLoaded(response.body());
                }
            }

            @Override
            public void unauthenticated(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new Throwable());
                }
            }

            @Override
            public void clientError(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new Throwable());
                }
            }

            @Override
            public void serverError(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new Throwable());
                }
            }

            @Override
            public void networkError(IOException e) {
                if (callback != null) {
                    callback.onDataNotAvailable(e);
                }
            }

            @Override
            public void unexpectedError(Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable(t);
                }
            }
        });
        return null;
    }

    @Override
    public Loader<Cursor> getProArticlesForCategory(long before, String categoryId, final LoadDataCallback<List<Article>> callback) {
        // Same flow as getAllProArticles, but the service call also takes the category id.
        mApiService.getProArticles(categoryId, before).enqueue(new ApiCallback<List<Article>>() {
            @Override
            public void success(Response<List<Article>> response) {
                if (callback != null) {
                    callback.onDataLoaded(response.body());
                }
            }

            @Override
            public void unauthenticated(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new Throwable());
                }
            }

            @Override
            public void clientError(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new Throwable());
                }
            }

            @Override
            public void serverError(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new Throwable());
                }
            }

            @Override
            public void networkError(IOException e) {
                if (callback != null) {
                    callback.onDataNotAvailable(e);
                }
            }

            @Override
            public void unexpectedError(Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable(t);
                }
            }
        });
        return null;
    }

    @Override
    public void storeCategories(List<Category> categories) {

    }

    @Override
    public void storeProArticles(long before, List<Article> articles) {

    }

    @Override
    public void storeProArticlesForCategory(long before, String categoryId, List<Article> articles) {

    }
}
