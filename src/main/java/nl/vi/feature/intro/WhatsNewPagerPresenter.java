/*
 * Presenter for the what's-new pager that, once created, asks the news, media and pro repositories
 * for their content without handling the results. Each request passes a null callback, except the
 * pro categories request. That callback requests the articles of every returned category, and a
 * failure is ignored.
 */
package nl.vi.feature.intro;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.media.source.MediaRepo;
import nl.vi.feature.news.source.NewsRepo;
import nl.vi.feature.pro.source.ProRepo;
import nl.vi.model.db.Category;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.scope.PerView;

@PerView
public class WhatsNewPagerPresenter extends WhatsNewPagerContract.Presenter {

	private final LoaderManager mLoaderManager;
	private final ContentResolver mContentResolver;

	private Bundle mArgs;

	private NewsRepo mNewsRepo;

	private MediaRepo mMediaRepo;

	private ProRepo mProRepo;

	@Inject
	public WhatsNewPagerPresenter(
			ProRepo pProRepo,
			MediaRepo pMediaRepo,
			NewsRepo pNewsRepo,
			ContentResolver pContentResolver,
			LoaderManager pLoaderManager,
			@Named("VIEW_ARGS") Bundle pArgs) {

		// Uses a default ThirtyInch configuration.
		super(new TiConfiguration.Builder().build());
		mContentResolver = pContentResolver;
		mLoaderManager = pLoaderManager;
		mArgs = pArgs;
		mNewsRepo = pNewsRepo;
		mMediaRepo = pMediaRepo;
		mProRepo = pProRepo;
	}

	@Override
	protected void onCreate() {
		super.onCreate();

		// Each of these calls passes null where a callback is taken, so this presenter handles
		// none of the returned data.
		mNewsRepo.getNewsSelection(null);
		mNewsRepo.getRecentArticles(0L, null);
		mNewsRepo.getTrendingArticles(0L, null);
		mMediaRepo.getAllMedia(null);
		mMediaRepo.getAudio(null);
		mMediaRepo.getVideos(null);
		mProRepo.getAllProArticles(0L, null);
		mProRepo.getProCategories(new LoadDataCallback<List<Category>>() {
			@Override
			public void onDataLoaded(List<Category> data) {
				// Issues one article request per category, keyed by category.id; an empty list
				// issues none.
				for (Category category : data)
					mProRepo.getProArticlesForCategory(0L, category.id, null);
			}

			@Override
			public void onDataNotAvailable(Throwable t) {

			}
		});
	}

}
