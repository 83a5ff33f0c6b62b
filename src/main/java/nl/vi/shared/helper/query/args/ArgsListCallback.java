/*
 * Query arguments that carry only a list callback and no id.
 */
package nl.vi.shared.helper.query.args;

import nl.vi.shared.base.FirebaseListDataCallback;

public class ArgsListCallback<T> extends QueryArgs {

	private final FirebaseListDataCallback<T> mCallback;

	public ArgsListCallback(FirebaseListDataCallback<T> callback) {
		// The id is always null for this type and its subclasses.
		super(null);
		mCallback = callback;
	}

	public FirebaseListDataCallback<T> getCallback() {
		return mCallback;
	}
}
