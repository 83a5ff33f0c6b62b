/*
 * Pairs the stats pager view with its presenter: the presenter turns sort button and dialog clicks
 * into view calls that switch, store and show the sorting mode.
 */
package nl.vi.feature.stats.pager;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface StatsPagerContract {

    interface View extends BaseView {

        void setSortingMode(int sortingMode);

        /**
         * With animate set to true, the view also shows a loading indicator while it rebuilds the
         * pager.
         */
        void setSortingMode(int matchSortingMode, boolean animate);

        void toggleSorting();

        void switchSortingMode();
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }

        public abstract void onSortingClicked();

        public abstract void sortByTime();

        public abstract void sortByCompetition();
    }
}
