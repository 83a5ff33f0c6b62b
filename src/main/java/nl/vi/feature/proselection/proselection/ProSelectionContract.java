/*
 * Defines the contract between the pro selection screen and its presenter, built on the shared
 * BasePresenter/BaseView types.
 */
package nl.vi.feature.proselection.proselection;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;
import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

import nl.vi.model.db.ProGridSelection;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface ProSelectionContract {

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(TiConfiguration config) {
            super(config);
        }

        /**
         * Reports whether the signed-in user is a pro user.
         */
        public abstract boolean isPro();

        /**
         * Reports whether the user has any favourites stored.
         */
        public abstract boolean hasInterestSet();

        /**
         * Requests the page after the given timestamp, which the view reads from its adapter.
         */
        @CallOnMainThread
        public abstract void loadMore(long lastTimestamp);

        @CallOnMainThread
        public abstract void refresh(boolean includeFavorites);

    }

    interface View extends BaseView {

        /**
         * endReached tells the view that no later page should be requested.
         */
        void setProGridSelection(List<ProGridSelection> proList, boolean endReached);

        /**
         * showError lets the view delay the change so an error state can be seen first.
         */
        @CallOnMainThread
        void setRefreshing(boolean refreshing, boolean showError);

        void onOpenProUrl();

        void onSettingsClicked();

        @CallOnMainThread
        void onUserRefreshed();
    }

}
