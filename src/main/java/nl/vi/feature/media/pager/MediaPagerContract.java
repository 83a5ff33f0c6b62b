/*
 * Pairs the pager view with its presenter: the presenter turns sort and start requests into view
 * calls, and the view switches the visible page and the sort buttons.
 */
package nl.vi.feature.media.pager;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface MediaPagerContract {

	interface View extends BaseView {
		void setSortingMode(int sortingMode);
		void setSortingMode(int sortingMode, boolean reset);
		void toggleSorting();
		void startVideo();
		void startAudio();
	}

	abstract class Presenter extends BasePresenter<View> {

		public Presenter (TiConfiguration configuration) {
			super(configuration);
		}

		public abstract void sortByVideo();
		public abstract void sortByAudio();
		public abstract void startVideo();
		public abstract void startAudio();
	}

}
