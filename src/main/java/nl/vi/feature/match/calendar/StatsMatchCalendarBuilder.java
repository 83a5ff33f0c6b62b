/*
 * Plugs the match calendar's own day and header adapters into the calendar library. Each day
 * adapter receives the MatchAvailabilityManager that decides how its cells look.
 */
package nl.vi.feature.match.calendar;

import android.view.LayoutInflater;

import de.jodamob.android.calendar.CalendarAdapter;
import de.jodamob.android.calendar.CalendarBuilder;
import de.jodamob.android.calendar.CalendarHeaderAdapter;
import de.jodamob.android.calendar.VisibleMonths;

import java.util.List;

import nl.vi.R;

public class StatsMatchCalendarBuilder extends CalendarBuilder {

    private static final int LAYOUT_DAY = R.layout.view_calendar_day_item;
    public static final int LAYOUT_DAY_HEADER = R.layout.view_calendar_day_header;

    private final MatchAvailabilityManager mMatchAvailabilityManager;

    public StatsMatchCalendarBuilder(MatchAvailabilityManager availabilityManager) {
        // The same layout ids go to the library and to the adapters created below.
        super(LAYOUT_DAY, LAYOUT_DAY_HEADER);
        mMatchAvailabilityManager = availabilityManager;
    }

    @Override
    public CalendarAdapter createAdapterFor(LayoutInflater inflater, VisibleMonths data) {
        // Creates a new adapter on each call, and every one shares the single availability manager
        // given to this builder.
        return new StatsMatchCalendarDayAdapter(LAYOUT_DAY, inflater, data, mMatchAvailabilityManager);
    }

    @Override
    public CalendarHeaderAdapter createHeaderAdapterFor(LayoutInflater inflater,
                                                        List<String> data) {
        return new DayHeaderAdapter(LAYOUT_DAY_HEADER, inflater, data);
    }
}
