/*
 * List-callback arguments bounded by start and end values.
 */
package nl.vi.shared.helper.query.args;

import nl.vi.shared.base.FirebaseListDataCallback;

public class ArgsRange<T> extends ArgsListCallback<T> {

	private final long mStart;
	private final long mEnd;

	public ArgsRange(FirebaseListDataCallback<T> callback, long start, long end) {
		// Start and end are stored as given; nothing checks that start is at most end.
		super(callback);
		mStart = start;
		mEnd = end;
	}

	public long getStart() {
		return mStart;
	}

	public long getEnd() {
		return mEnd;
	}
}
