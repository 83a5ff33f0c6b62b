/*
 * Contract for fetching media lists (all, video or audio), each with and without a lastCommitDate
 * for paging, and for storing a fetched page. Every getter returns a cursor loader and also takes
 * a callback for the loaded articles.
 */
package nl.vi.feature.media.source;

import android.database.Cursor;

import androidx.loader.content.Loader;

import java.util.List;

import nl.vi.model.db.Article;
import nl.vi.shared.base.LoadDataCallback;

public interface MediaDataSource {

	public Loader<Cursor> getAllMedia(LoadDataCallback<List<Article>> mediaCallback);

	public Loader<Cursor> getAllMedia(long lastCommitDate, LoadDataCallback<List<Article>> articlesCallback);

	public Loader<Cursor> getVideos(long lastCommitDate, LoadDataCallback<List<Article>> articlesCallback);

	public Loader<Cursor> getVideos(LoadDataCallback<List<Article>> articlesCallback);

	public Loader<Cursor> getAudio(long lastCommitDate, LoadDataCallback<List<Article>> articlesCallback);

	public Loader<Cursor> getAudio(LoadDataCallback<List<Article>> articlesCallback);

	public void storeMedia(long lastCommitDate, String listType, List<Article> articles);
}
