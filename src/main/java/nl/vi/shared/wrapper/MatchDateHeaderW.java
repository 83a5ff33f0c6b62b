/*
 * Builds a date header row for a match list; the date is formatted once, at construction.
 */
package nl.vi.shared.wrapper;

import android.content.Context;

import nl.vi.R;
import nl.vi.databinding.HolderMatchDateHeaderBinding;
import nl.vi.shared.util.DateUtil;

public class MatchDateHeaderW extends BaseItemWrapper<HolderMatchDateHeaderBinding> {

    private String mHeader;

    public MatchDateHeaderW(Context context, long date, int headerType) {
        super(R.layout.holder_match_date_header, headerType);
        // DateUtil builds the text and it is upper-cased in the default locale; later calls return
        // this stored string.
        mHeader = DateUtil.getMatchDateHeader(date).toUpperCase();
    }

    public String getFormattedDate() {
        return mHeader;
    }
}
