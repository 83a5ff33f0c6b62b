/*
 * Query arguments pairing an id with an optional single-object callback.
 */
package nl.vi.shared.helper.query.args;

import nl.vi.shared.base.FirebaseObjectDataCallback;

public class ArgsObjectById<T> extends QueryArgs {

	private final FirebaseObjectDataCallback<T> mCallback;

	public ArgsObjectById(String id, FirebaseObjectDataCallback<T> callback) {
		super(id);
		mCallback = callback;
	}

	/**
	 * Callback stays null here, so callers must handle a null from getCallback.
	 */
	public ArgsObjectById(String id) {
		super(id);
		mCallback = null;
	}

	public FirebaseObjectDataCallback<T> getCallback() {
		return mCallback;
	}
}
