/*
 * Combines the network and database sources. Each getter starts a network fetch and then returns
 * the database loader for the same list type, so stored rows can show before the fetch ends. On
 * success the fetched articles are written through storeMedia and then handed to the caller's
 * callback; on failure only the callback is told. The returned loader does not depend on
 * lastCommitDate, but storing does: 0 replaces the stored list and any other value appends a page.
 */
package nl.vi.feature.media.source;

import android.database.Cursor;

import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.vi.model.db.Article;
import nl.vi.model.db.ArticleListItem;
import nl.vi.shared.base.LoadDataCallback;

@Singleton
public class MediaRepo implements MediaDataSource {

	/**
	 * This is the network source; its results are written into mDatabase, which builds every
	 * loader returned here.
	 */
	private final MediaRetrofitDatasource mRetrofit;
	private MediaDatabaseDatasource mDatabase;

	@Inject
	public MediaRepo(MediaRetrofitDatasource retrofitDatasource, MediaDatabaseDatasource mediaDatabaseDatasource) {
		mRetrofit = retrofitDatasource;
		mDatabase = mediaDatabaseDatasource;
	}

	@Override
	public Loader<Cursor> getAllMedia(final LoadDataCallback<List<Article>> articlesCallback) {
		// The network callback does the storing and notifying; the method itself only returns the
		// loader.
		mRetrofit.getAllMedia(new LoadDataCallback<List<Article>>() {
			@Override
			public void onDataLoaded(List<Article> data) {
				// The unpaged overloads store with lastCommitDate 0, which replaces the whole list
				// for that type instead of adding a page.
				storeMedia(0, ArticleListItem.getMediaAllType(), data);
				// A caller can pass a null callback to refresh the store without being told the
				// result.
				if (articlesCallback != null) {
					articlesCallback.onDataLoaded(data);
				}
			}

			@Override
			public void onDataNotAvailable(Throwable throwable) {
				if (articlesCallback != null) {
					articlesCallback.onDataNotAvailable(throwable);
				}
			}
		});
		return mDatabase.getAllMedia(articlesCallback);
	}

	@Override
	public Loader<Cursor> getAllMedia(final long lastCommitDate, final LoadDataCallback<List<Article>> articlesCallback) {
		mRetrofit.getAllMedia(lastCommitDate, new LoadDataCallback<List<Article>>() {
			@Override
			public void onDataLoaded(List<Article> data) {
				// The paged overloads pass the caller's date through, so a date of 0 still
				// replaces the list while a nonzero date adds these rows to it.
				storeMedia(lastCommitDate, ArticleListItem.getMediaAllType(), data);
				if (articlesCallback != null) {
					articlesCallback.onDataLoaded(data);
				}
			}

			@Override
			public void onDataNotAvailable(Throwable throwable) {
				if (articlesCallback != null) {
					articlesCallback.onDataNotAvailable(throwable);
				}
			}
		});
		return mDatabase.getAllMedia(articlesCallback);
	}

	@Override
	public Loader<Cursor> getVideos(final long lastCommitDate, final LoadDataCallback<List<Article>> articlesCallback) {
		mRetrofit.getVideos(lastCommitDate, new LoadDataCallback<List<Article>>() {
			@Override
			public void onDataLoaded(List<Article> data) {
				storeMedia(lastCommitDate, ArticleListItem.getMediaVideoType(), data);
				if (articlesCallback != null) {
					articlesCallback.onDataLoaded(data);
				}
			}

			@Override
			public void onDataNotAvailable(Throwable throwable) {
				if (articlesCallback != null) {
					articlesCallback.onDataNotAvailable(throwable);
				}
			}
		});
		return mDatabase.getVideos(articlesCallback);
	}

	@Override
	public Loader<Cursor> getVideos(final LoadDataCallback<List<Article>> articlesCallback) {
		mRetrofit.getVideos(new LoadDataCallback<List<Article>>() {
			@Override
			public void onDataLoaded(List<Article> data) {
				storeMedia(0, ArticleListItem.getMediaVideoType(), data);
				if (articlesCallback != null) {
					articlesCallback.onDataLoaded(data);
				}
			}

			@Override
			public void onDataNotAvailable(Throwable throwable) {
				if (articlesCallback != null) {
					articlesCallback.onDataNotAvailable(throwable);
				}
			}
		});
		return mDatabase.getVideos(articlesCallback);
	}

	@Override
	public Loader<Cursor> getAudio(final long lastCommitDate, final LoadDataCallback<List<Article>> articlesCallback) {
		mRetrofit.getAudio(lastCommitDate, new LoadDataCallback<List<Article>>() {
			@Override
			public void onDataLoaded(List<Article> data) {
				storeMedia(lastCommitDate, ArticleListItem.getMediaAudioType(), data);
				if (articlesCallback != null) {
					articlesCallback.onDataLoaded(data);
				}
			}

			@Override
			public void onDataNotAvailable(Throwable throwable) {
				if (articlesCallback != null) {
					articlesCallback.onDataNotAvailable(throwable);
				}
			}
		});
		return mDatabase.getAudio(articlesCallback);
	}

	@Override
	public Loader<Cursor> getAudio(final LoadDataCallback<List<Article>> articlesCallback) {
		mRetrofit.getAudio(new LoadDataCallback<List<Article>>() {
			@Override
			public void onDataLoaded(List<Article> data) {
				storeMedia(0, ArticleListItem.getMediaAudioType(), data);
				if (articlesCallback != null) {
					articlesCallback.onDataLoaded(data);
				}
			}

			@Override
			public void onDataNotAvailable(Throwable throwable) {
				if (articlesCallback != null) {
					articlesCallback.onDataNotAvailable(throwable);
				}
			}
		});
		return mDatabase.getAudio(articlesCallback);
	}

	@Override
	public void storeMedia(long lastCommitDate, String listType, List<Article> articles) {
		// Hands storage straight to the database source; the network source plays no part in
		// storing.
		mDatabase.storeMedia(lastCommitDate, listType, articles);
	}
}
