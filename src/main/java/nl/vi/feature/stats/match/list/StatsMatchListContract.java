/*
 * Defines the contract between the match list view and its presenter. It holds the argument keys
 * the fragment bundles and the callbacks a presenter can make on the view. Two view variants
 * receive match lists, and the abstract presenter covers loading, jumping to a day, start, stop
 * and favourite toggling.
 */
package nl.vi.feature.stats.match.list;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface StatsMatchListContract {

    String ARG_SORTING_MODE = "ARG_SORTING_MODE";
    String ARG_TIMESTAMP = "ARG_TIMESTAMP";

    interface View extends BaseView {
        void notifyRemoteLoadFinished(boolean allDataLoaded);
        void setListEmpty(boolean empty);
        void showLiveMatches();
        void displayDayPicker();
    }

    /**
     * The fragment implements this variant, so match lists reach it through setMatches and then
     * pass on to the adapter.
     */
    interface ViewWithCallback extends View {
        void setMatches(List<Match> matches);
    }

    interface ViewWithLiveCallback extends View {
        void setLiveMatches(List<Match> matches);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration config) {
            super(config);
        }

        public abstract void startMatchLoader(int remove);

        public abstract void jumpToDay(long timestamp);

        public abstract StatsRepo getStatsRepo();

        public abstract void start();

        public abstract void stop();

        public abstract void toggleFavorite(IMatch object, boolean isFavorite);
    }
}
