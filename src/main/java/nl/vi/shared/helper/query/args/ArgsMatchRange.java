/*
 * Range arguments for match lists that add a last-known timestamp, a load direction, a sorting
 * type and a competition filter flag.
 */
package nl.vi.shared.helper.query.args;

import nl.vi.model.db.Match;
import nl.vi.shared.base.FirebaseListDataCallback;

public class ArgsMatchRange extends ArgsRange<Match> {

	private final long mLastKnown;
	private final boolean mAfter;
	private final int mSortingType;
	private final boolean mOnlyAllowedCompetitions;

	public ArgsMatchRange(FirebaseListDataCallback<Match> callback, long start, long firstMatchTstamp, long end, boolean after,
	                      int sortingType, boolean onlyAllowedCompetitions) {
		super(callback, start, end);
		// A value of 0 means no timestamp is known; both getters below then fall back to the plain
		// range.
		mLastKnown = firstMatchTstamp;
		mAfter = after;
		mSortingType = sortingType;
		mOnlyAllowedCompetitions = onlyAllowedCompetitions;
	}

	// The last known timestamp (when set) bounds the range on the side being loaded
	public long getStartNewOnly() {
		// With start=100, end=900, last=500: after=true gives 500, after=false gives 100.
		return mAfter ? mLastKnown != 0 ? mLastKnown : getStart() : getStart();
	}

	public long getEndNewOnly() {
		// Same values: after=false gives 500, after=true gives 900.
		return mAfter ? getEnd() : mLastKnown != 0 ? mLastKnown : getEnd();
	}

	public int getSortingType() {
		return mSortingType;
	}

	public boolean isOnlyAllowedCompetitions() {
		return mOnlyAllowedCompetitions;
	}
}
