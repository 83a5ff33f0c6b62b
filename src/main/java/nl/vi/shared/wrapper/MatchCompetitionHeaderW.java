/*
 * Header row for a competition in a match list. It keeps the competition for the row layout and
 * takes the match competition header layout and a header type.
 */
package nl.vi.shared.wrapper;

import android.content.Context;

import nl.vi.R;
import nl.vi.databinding.HolderMatchCompetitionHeaderBinding;
import nl.vi.model.ICompetition;

public class MatchCompetitionHeaderW extends BaseItemWrapper<HolderMatchCompetitionHeaderBinding> {

    private final Context mContext;
    private ICompetition mCompetition;

    /**
     * Not set by the constructor, so it stays 0 until a caller assigns it.
     */
    public long mDate;

    public MatchCompetitionHeaderW(Context context, ICompetition competition, int headerType) {
        super(R.layout.holder_match_competition_header, headerType);
        mContext = context;
        mCompetition = competition;
    }

    public ICompetition getCompetition() {
        return mCompetition;
    }
}
