/*
 * Match-date header row whose text is built once at construction through
 * DateUtil.getMatchDateHeader and then returned unchanged.
 */
package nl.vi.shared.wrapper;

import android.content.Context;

import nl.vi.R;
import nl.vi.shared.util.DateUtil;

public class CompetitionDateHeaderW extends BaseItemWrapper {

    private String mFormattedDate;

    public CompetitionDateHeaderW(@SuppressWarnings("unused") Context context, long timeInMillis, int spanSize) {
        super(R.layout.holder_competition_date_header, spanSize);

        mFormattedDate = DateUtil.getMatchDateHeader(timeInMillis);
    }

    public String getFormattedDate() {
        return mFormattedDate;
    }
}
