/*
 * Contract between one calendar month page and its presenter. The presenter also acts as the
 * MatchAvailabilityManager that the day cells query.
 */
package nl.vi.feature.match.calendar;

import java.util.Date;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface CalendarMonthContract {

    /**
     * Bundle key for the page's month, stored in epoch milliseconds.
     */
    String ARG_DATE = "date";

    interface View extends BaseView {

        void notifyAvailabilityUpdated();

        void onDayClicked(Date date);
    }

    abstract class Presenter extends BasePresenter<View> implements MatchAvailabilityManager {

        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }

        public abstract void fetchDataForDay();
    }
}
