/*
 * Contract for the my-matches list. The presenter pushes stored matches to the view and forwards
 * notification toggles, and the view offers jumps to now and to the next or previous day.
 */
package nl.vi.feature.my.matches;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface MyMatchesContract {
    interface View extends BaseView {
        void setMatches(List<Match> matches);

        boolean jumpToNow(boolean smooth);

        boolean jumpToNext();

        boolean jumpToPrevious();
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration config) {
            super(config);
        }

        public abstract void toggleMatchNotifications(IMatch match, boolean enabled);
    }
}
