package nl.privavan;

import android.content.Context;
import android.text.format.DateUtils;

public class DateTime {

	/**
	 * The time since the given moment in words, as "5 minutes ago".
	 */
	public static CharSequence getRelativeTextualTime(Context context, long time) {
		return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
	}
}
