package nl.vi.shared.helper.query.args;

/**
 * Base holder for the id shared by every query argument type.
 */
public abstract class QueryArgs {

	private String mId;

	public QueryArgs(String id) {
		mId = id;
	}

	public String getId() {
		return mId;
	}
}
