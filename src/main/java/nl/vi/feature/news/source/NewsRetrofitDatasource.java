/*
 * Fetches news content from a remote API through a Retrofit-backed ApiService and hands the
 * results to LoadDataCallback listeners, serving as the network implementation of NewsDataSource.
 * Each method that calls the API enqueues one asynchronous request and returns null at once
 * instead of a Loader. It later reports through the callback: the response body on success, or a
 * failure through onDataNotAvailable. All requests go through the one injected ApiService, and the
 * six ApiCallback outcomes are mapped the same way everywhere. The storage and freshness methods
 * are empty, and getSelectionArticles makes no request, so nothing fetched here is kept or read
 * back locally.
 */
package nl.vi.feature.news.source;

import android.database.Cursor;

import androidx.loader.content.Loader;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import nl.vi.model.db.Article;
import nl.vi.model.db.NewsGridSelection;
import nl.vi.model.db.NewsSelection;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.network.ApiCallback;
import nl.vi.shared.network.ApiService;
import nl.vi.shared.network.exception.ApiException;

import retrofit2.Response;

/**
 * Marked as a singleton so that a Dagger component that scopes it shares one instance. The class
 * keeps no per-request state, because each call builds its own ApiCallback and the only field is
 * the service.
 */
@Singleton
public class NewsRetrofitDatasource implements NewsDataSource {

    /**
     * The only state of this class. It is assigned once in the constructor and used by every
     * method that issues a request. It is not final, but nothing here reassigns it.
     */
    private ApiService mApiService;

    @Inject
    public NewsRetrofitDatasource(@Named("CONTENT_API_SERVICE") ApiService apiService) {
        mApiService = apiService;
    }

    /**
     * Requests the news selection. The returned Loader is null, and the result reaches the caller
     * only through callback after the request completes.
     */
    @Override
    public Loader<Cursor> getNewsSelection(final LoadDataCallback<NewsSelection> callback) {
        // enqueue returns immediately, so this method never blocks. The handlers below run later,
        // once the call finishes.
        mApiService.getNewsSelection().enqueue(new ApiCallback<NewsSelection>() {
            @Override
            public void success(Response<NewsSelection> response) {
                // A null callback is tolerated: the request is still sent, but its outcome is
                // dropped.
                if (callback != null) {
                    // The body is forwarded exactly as received, with no null check or
                    // transformation here.
                    callback.onDataLoaded(response.body());
                }
            }

            // The unauthenticated, client-error and server-error outcomes each carry a response.
            // Each one is wrapped in a new ApiException built from that response, so the callback
            // sees one exception type for all three.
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

            // Transport failures are forwarded as the original IOException, not wrapped. Callers
            // must therefore handle a plain IOException as well as ApiException.
            @Override
            public void networkError(IOException e) {
                if (callback != null) {
                    callback.onDataNotAvailable(e);
                }
            }

            // Any other Throwable reported by ApiCallback is also passed on unchanged.
            @Override
            public void unexpectedError(Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable(t);
                }
            }
        });
        // Returns null in place of a Loader, because this source produces no Cursor and delivers
        // results only through the callback.
        return null;
    }

    /**
     * Fetches a batch of recent articles; offset decides which variant of the endpoint is called.
     */
    @Override
    public Loader<Cursor> getRecentArticles(long offset, final LoadDataCallback<List<Article>> callback) {
        // The handler is built once, before the branch, so both endpoint variants report through
        // identical outcome handling.
        ApiCallback<List<Article>> recentCallback = new ApiCallback<List<Article>>() {
            @Override
            public void success(Response<List<Article>> response) {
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
        };

        // An offset of 0 calls the endpoint with no offset argument, and any other value,
        // including a negative one, is passed through as given. For example, offset 0 calls
        // getRecentNews() and offset 20 calls getRecentNews(20).
        if (offset == 0) {
            mApiService.getRecentNews().enqueue(recentCallback);
        } else {
            mApiService.getRecentNews(offset).enqueue(recentCallback);
        }
        return null;
    }

    /**
     * Follows the same flow as getRecentArticles, but against the trending endpoints.
     */
    @Override
    public Loader<Cursor> getTrendingArticles(long offset, final LoadDataCallback<List<Article>> callback) {
        ApiCallback<List<Article>> trendingCallback = new ApiCallback<List<Article>>() {
            @Override
            public void success(Response<List<Article>> response) {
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
        };

        // As above: offset 0 calls getTrendingNews() and offset 40 calls getTrendingNews(40).
        if (offset == 0) {
            mApiService.getTrendingNews().enqueue(trendingCallback );
        } else {
            mApiService.getTrendingNews(offset).enqueue(trendingCallback );
        }
        return null;
    }

    /**
     * Fetches articles for a player id, which is passed to getPlayerNews without any checks. There
     * is no offset, so only what that single request returns is delivered.
     */
    @Override
    public Loader<Cursor> getPlayerArticles(String id, final LoadDataCallback<List<Article>> callback) {
        mApiService.getPlayerNews(id).enqueue(new ApiCallback<List<Article>>() {
            @Override
            public void success(Response<List<Article>> response) {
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

    /**
     * Fetches articles for a match id, using the same outcome handling as the methods above.
     */
    @Override
    public Loader<Cursor> getMatchArticles(String id, final LoadDataCallback<List<Article>> callback) {
        mApiService.getMatchNews(id).enqueue(new ApiCallback<List<Article>>() {
            @Override
            public void success(Response<List<Article>> response) {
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

    /**
     * Tournament articles are keyed by a slug string rather than an id; the callback handling is
     * otherwise identical.
     */
    @Override
    public Loader<Cursor> getTournamentArticles(String slug, final LoadDataCallback<List<Article>> callback) {
        mApiService.getTournamentNews(slug).enqueue(new ApiCallback<List<Article>>() {
            @Override
            public void success(Response<List<Article>> response) {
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

    /**
     * Fetches articles for a team id and reports through the same six outcome handlers, each
     * guarding against a null callback.
     */
    @Override
    public Loader<Cursor> getTeamArticles(String id, final LoadDataCallback<List<Article>> callback) {
        mApiService.getTeamNews(id).enqueue(new ApiCallback<List<Article>>() {
            @Override
            public void success(Response<List<Article>> response) {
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

    /**
     * Fetches one article by key. Success delivers a single Article rather than a list.
     */
    @Override
    public Loader<Cursor> getArticleDetail(String key, final LoadDataCallback<Article> callback) {
        mApiService.getArticle(key).enqueue(new ApiCallback<Article>() {
            @Override
            public void success(Response<Article> response) {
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

    /**
     * Works like getArticleDetail but calls getMediaArticle. Both deliver an Article, so the
     * result type alone does not show which endpoint produced it.
     */
    @Override
    public Loader<Cursor> getMediaDetail(String key, final LoadDataCallback<Article> callback) {
        mApiService.getMediaArticle(key).enqueue(new ApiCallback<Article>() {
            @Override
            public void success(Response<Article> response) {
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

    /**
     * Requests the grid selection, with the same asynchronous flow and error mapping as
     * getNewsSelection.
     */
    @Override
    public Loader<Cursor> getNewsGridSelection(final LoadDataCallback<NewsGridSelection> callback) {
        mApiService.getNewsGridSelection().enqueue(new ApiCallback<NewsGridSelection>() {
            @Override
            public void success(Response<NewsGridSelection> response) {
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

    /**
     * Accepted and ignored, so calling it has no effect on later requests from this source.
     */
    @Override
    public void setFresh(boolean fresh) {
        // No caching
    }

    /**
     * The arguments are discarded; no method of this class returns lists passed in here.
     */
    @Override
    public void storeNewsList(List<Article> news, String source, long offset) {
        // No caching
    }

    /**
     * Returns null without sending a request and without calling callback, so a caller waiting on
     * callback gets no answer from this source.
     */
    @Override
    public Loader<Cursor> getSelectionArticles(LoadDataCallback<List<Article>> callback) {
        // No caching
        return null;
    }

    /**
     * Nothing is stored here, so there is nothing to delete.
     */
    @Override
    public void deleteNews() {
        // No caching
    }

    /**
     * Ignored, like the other store methods.
     */
    @Override
    public void storeNewsGridSelection(NewsGridSelection newsGridSelection) {
        // No caching
    }

    /**
     * Ignored, like the other store methods.
     */
    @Override
    public void storeNewsSelection(NewsSelection newsSelection) {
        // No caching
    }

    /**
     * onUpdate is never run here, so a caller that depends on it gets no signal from this source.
     */
    @Override
    public void storeNews(List<Article> articles, Runnable onUpdate) {
        // No caching
    }

}
