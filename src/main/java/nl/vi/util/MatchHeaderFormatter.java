/*
 * Fills the match header inside a page view with one match's data. It hides the alerts view,
 * clears the header background, loads both team logos through LocalServer.url with home and away
 * shirt placeholders, and sets both team names in bold. The date and info fields depend on the
 * match status, and showDateTime supplies either the date plus kick-off time or blanks.
 */
package nl.vi.util;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.text.SimpleDateFormat;

import nl.vi.R;
import nl.vi.model.Match;

/**
 * Helper class to format the match header in the same way as on the match details screen
 */
public class MatchHeaderFormatter {

	public static void format(View page, Match match) {
		View header = page.findViewById(R.id.match_header);
		header.findViewById(R.id.alerts).setVisibility(View.GONE);
		header.setBackgroundDrawable(null);

		ImageView logo1 = (ImageView) header.findViewById(R.id.team_A_logo);
		// The final argument is the cache duration for the downloaded logo in milliseconds, which
		// is seven days here.
		UrlImageViewHelper.setUrlDrawable(logo1, LocalServer.url(String.format("http://cache.images.globalsportsmedia.com/soccer/teams/150x150/%d.png",match.getTeamAid())), R.drawable.shirt_thuis, 604800000L);
		
		TextView text = (TextView) header.findViewById(R.id.team_A_name);
		text.setText(match.getTeamAname());
		text.setTypeface(Typeface.DEFAULT_BOLD);
		
		TextView dateTime = (TextView) header.findViewById(R.id.date);
		TextView score = (TextView) header.findViewById(R.id.info);
		
		SimpleDateFormat df = new SimpleDateFormat("EE. dd MMM");
		SimpleDateFormat tf = new SimpleDateFormat("HH:mm");
		switch (match.getStatus()) {
			case LIVE:
				StringBuilder sb = new StringBuilder();
				// Builds the clock text: minute 45 with 2 extra minutes gives 45" + 2", and with 0
				// extra minutes just 45".
				sb.append(match.getMinute() + "\"");
				if (match.getExtraMinute() > 0) {
					sb.append(" + " + match.getExtraMinute() + "\"");
				}
				// A live match at minute 0 has no running clock yet, so it shows the date and
				// kick-off time like a scheduled one.
				if (match.getMinute() > 0) {
					dateTime.setText(sb.toString());
					score.setText(String.format("%d - %d", match.getTeamAscore(), match.getTeamBscore()));
				} else {
					showDateTime(match, dateTime, score, df, tf);
				}
				break;
			case SCHEDULED:
				showDateTime(match, dateTime, score, df, tf);
				break;
			default:
				// Other statuses show only the date, with no time, and put the score in the info
				// field.
				dateTime.setText(df.format(match.getDatetime()));
				score.setText(String.format("%d - %d", match.getTeamAscore(), match.getTeamBscore()));
				break;
		}
		
		text = (TextView) header.findViewById(R.id.team_B_name);
		text.setText(match.getTeamBname());
		text.setTypeface(Typeface.DEFAULT_BOLD);
		
		ImageView logo2 = (ImageView) header.findViewById(R.id.team_B_logo);
		UrlImageViewHelper.setUrlDrawable(logo2, LocalServer.url(String.format("http://cache.images.globalsportsmedia.com/soccer/teams/150x150/%d.png",match.getTeamBid())), R.drawable.shirt_uit, 604800000L);
	}
	
	/**
	 * A missing datetime blanks both fields instead of being passed to the formatters.
	 */
	private static void showDateTime(Match match, TextView dateTime, TextView score, SimpleDateFormat df, SimpleDateFormat tf) {
		if (match.getDatetime() != null) {
			dateTime.setText(df.format(match.getDatetime()));
			score.setText(tf.format(match.getDatetime()));
		} else {
			dateTime.setText("");
			score.setText("");
		}
	}
}
