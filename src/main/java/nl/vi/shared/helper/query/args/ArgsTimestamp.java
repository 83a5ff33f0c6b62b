/*
 * List-callback arguments holding one timestamp.
 */
package nl.vi.shared.helper.query.args;

import nl.vi.shared.base.FirebaseListDataCallback;

public class ArgsTimestamp<T> extends ArgsListCallback<T> {

	private final long mTimestamp;

	public ArgsTimestamp(FirebaseListDataCallback<T> callback, long timestamp) {
		// The id is null, inherited from ArgsListCallback.
		super(callback);
		mTimestamp = timestamp;
	}

	public long getTimestamp() {
		return mTimestamp;
	}
}
