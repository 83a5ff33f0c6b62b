/*
 * Callbacks a day cell uses to ask about availability and selection and to report taps.
 */
package nl.vi.feature.match.calendar;

import java.util.Date;

public interface MatchAvailabilityManager {

    boolean isMatchAvailableForDay(Date date);

    void onDayClicked(Date date);

    boolean isCurrentlySelected(Date date);
}
