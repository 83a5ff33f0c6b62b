/*
 * Query arguments pairing an id with an optional list callback.
 */
package nl.vi.shared.helper.query.args;

import nl.vi.shared.base.FirebaseListDataCallback;

public class ArgsListForId<T> extends QueryArgs {

	private final FirebaseListDataCallback<T> mCallback;

	public ArgsListForId(String id, FirebaseListDataCallback<T> callback) {
		super(id);
		mCallback = callback;
	}

	/**
	 * Leaves the callback null, so getCallback can return null.
	 */
	public ArgsListForId(String id) {
		super(id);
		mCallback = null;
	}

	public FirebaseListDataCallback<T> getCallback() {
		return mCallback;
	}
}
