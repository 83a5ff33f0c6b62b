/*
 * Presenter for the media pager that relays requests to the attached view and skips each call when
 * no view is attached. Sort requests pass mode 4 for video or 3 for audio to setSortingMode and
 * then call toggleSorting.
 */
package nl.vi.feature.media.pager;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.scope.PerView;

@PerView
public class MediaPagerPresenter extends MediaPagerContract.Presenter {

	private final ContentResolver mContentResolver;
	private final LoaderManager mLoaderManager;
	private int mType;
	private Bundle mArgs;

	@Inject
	public MediaPagerPresenter(ContentResolver crs, LoaderManager loaderManager, @Named("VIEW_ARGS") Bundle args) {
		super(new TiConfiguration.Builder().build());
		mContentResolver = crs;
		mLoaderManager = loaderManager;
		mArgs = args;
	}

	@Override
	public void sortByVideo() {
		// Each view call checks getView on its own, so a view that detaches between the two calls
		// misses only the second one.
		if (getView() != null) {
			getView().setSortingMode(4);
		}
		if (getView() != null) {
			getView().toggleSorting();
		}
	}

	@Override
	public void sortByAudio() {
		if (getView() != null) {
			getView().setSortingMode(3);
		}
		if (getView() != null) {
			getView().toggleSorting();
		}
	}

	@Override
	public void startVideo() {
		if (getView() != null) {
			getView().startVideo();
		}
	}

	@Override
	public void startAudio() {
		if (getView() != null) {
			getView().startAudio();
		}
	}
}
