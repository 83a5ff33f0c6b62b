/*
 * Shows the video and audio pages in a ViewPager and keeps two sort buttons in step with the
 * visible page. The sort mode is read from preferences when the view is created, saved on every
 * setSortingMode call, and picks the page that opens first. startVideo and startAudio scroll to
 * page 0 or 1. Swipes, reported through onPageSelected, flip the buttons without saving the mode.
 */
package nl.vi.feature.media.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentMediaPagerBinding;
import nl.vi.feature.main.MainFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.util.PrefUtils;

public class MediaPagerFragment
		extends MainFragment<FragmentMediaPagerBinding, MediaPagerContract.Presenter, MediaPagerContract.View>
		implements
		MediaPagerContract.View, ViewPager.OnPageChangeListener {

	private MediaPagerAdapter mAdapter;
	private int mCurrentPage = 0;
	/**
	 * Holds the last mode given to setSortingMode, which is also stored under media_sorting_mode.
	 */
	private int mSorting;

	public static MediaPagerFragment newInstance(Bundle args) {
		final MediaPagerFragment frag = new MediaPagerFragment();
		frag.setArguments(args);
		return frag;
	}

	public static Bundle createArgs() {
		return new Bundle();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_media_pager);

		// This must come after the inflate call, because setSortingMode uses the binding; with no
		// saved value it falls back to 4, the video page.
		setSortingMode(PrefUtils.getIntPref("media_sorting_mode", 4));

		return getRoot();
	}

	@Override
	public MediaPagerContract.Presenter providePresenter() {
		return App.getAppComponent().getMediaPagerComponentBuilder()
				.setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
				.create()
				.providePresenter();
	}

	@Override
	public void setSortingMode(int sortingMode) {
		setSortingMode(sortingMode, false);
	}

	@Override
	public void startVideo() {
		B.pager.setCurrentItem(0, true);
	}

	@Override
	public void startAudio() {
		B.pager.setCurrentItem(1, true);
	}

	@Override
	public void setSortingMode(int sortingMode, boolean reset) {
		mSorting = sortingMode;
		PrefUtils.setIntPref("media_sorting_mode", mSorting);
		// 3 = audio, 4 = video
		if (mSorting == 3) {
			B.sortAudio.setActivated(true);
			B.sortVideo.setActivated(false);
		} else if (mSorting == 4) {
			B.sortAudio.setActivated(false);
			B.sortVideo.setActivated(true);
		}
		// Every call replaces the adapter, so the pager starts over with fresh child
		// fragments.
		mAdapter = new MediaPagerAdapter(getChildFragmentManager());
		B.pager.setAdapter(mAdapter);
		B.pager.addOnPageChangeListener(this);
		// With two pages, a limit of 2 keeps both alive, so switching tabs does not recreate
		// either list.
		B.pager.setOffscreenPageLimit(2);
		// Only mode 3 opens the audio page; any other value, 4 included, opens page 0.
		B.pager.setCurrentItem(mSorting == 3 ? 1 : 0);
	}

	@Override
	public void toggleSorting() {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Sets the same button states that setSortingMode sets, so a swipe looks the same as a
		// sort tap.
		mCurrentPage = position;
		if (position == 0) {
			B.sortAudio.setActivated(false);
			B.sortVideo.setActivated(true);
		} else if (position == 1) {
			B.sortAudio.setActivated(true);
			B.sortVideo.setActivated(false);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
