/*
 * Maps an adapter position to a date, used to label month pages.
 */
package nl.vi.feature.match.calendar;

import java.util.Date;

public interface StatsMatchMonthLabelAdapter {
    Date getDateForPosition(int position);
}
