/*
 * Reads one result object into fields exposed only through getters. A missing required key throws
 * JSONException and a bad timestamp throws ParseException, so a Tweet is either built complete or
 * not built at all.
 */
package nl.privavan.twitter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One result of the search API.
 */
public class Tweet {
	/**
	 * The timestamp is parsed with Locale.US so English day and month names are read correctly
	 * whatever the device locale is; Z accepts an offset such as +0000.
	 */
	private static final String CREATED_AT_FORMAT = "EEE, dd MMM yyyy HH:mm:ss Z";

	private long id;
	private String fromUser;
	private String fromUserName;
	private String text;
	private Date createdAt;

	public Tweet(JSONObject json) throws JSONException, ParseException {
		id = json.getLong("id");
		fromUser = json.getString("from_user");
		// Falls back to from_user when from_user_name is absent.
		fromUserName = json.optString("from_user_name", fromUser);
		text = json.getString("text");
		createdAt = new SimpleDateFormat(CREATED_AT_FORMAT, Locale.US).parse(json.getString("created_at"));
	}

	public long getId() {
		return id;
	}

	public String getFromUser() {
		return fromUser;
	}

	public String getFromUserName() {
		return fromUserName;
	}

	public String getText() {
		return text;
	}

	public Date getCreatedAt() {
		return createdAt;
	}
}
