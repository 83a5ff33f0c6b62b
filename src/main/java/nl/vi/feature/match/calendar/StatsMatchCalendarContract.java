/*
 * Contract between the calendar dialog and its presenter. The view is told which day was picked,
 * and the presenter takes a selected day in milliseconds and can be closed.
 */
package nl.vi.feature.match.calendar;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface StatsMatchCalendarContract {

    interface View extends BaseView {

        void onDaySelected(long date);
    }

    abstract class Presenter extends BasePresenter<View> {

        protected Presenter(TiConfiguration configuration) {
            super(configuration);
        }

        public abstract void close();

        public abstract void setSelectedDay(long timeInMillis);
    }
}
