/*
 * Holds a month title for a calendar header row, using the calendar month header layout.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class MatchCalendarTabWrapper extends BaseItemWrapper {

    private String mTitle;

    public MatchCalendarTabWrapper(String title) {
        // The header type is always 1 here and is not a parameter.
        super(R.layout.holder_calendar_month_header, 1);
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}
