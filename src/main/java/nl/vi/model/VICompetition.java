package nl.vi.model;

import java.io.IOException;
import java.util.ArrayList;

import nl.vi.util.Utils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A competition element of a player's match list, with the matches inside it.
 */
public class VICompetition {

	private int id;
	private String teamtype;
	private ArrayList<Match> matches = new ArrayList<Match>();

	/**
	 * Reads from the competition start tag up to its end tag.
	 */
	public VICompetition(XmlPullParser parser) throws XmlPullParserException, IOException {
		id = Utils.getInt(parser.getAttributeValue(null, "competition_id"));
		teamtype = parser.getAttributeValue(null, "teamtype");
		if (teamtype == null) teamtype = "";

		int eventType = parser.next();
		while (eventType != XmlPullParser.END_DOCUMENT && (eventType != XmlPullParser.END_TAG || !"competition".equals(parser.getName()))) {
			if (eventType == XmlPullParser.START_TAG && "match".equals(parser.getName())) {
				matches.add(new Match(parser));
			}
			eventType = parser.next();
		}
	}

	public int getId() {
		return id;
	}

	public String getTeamtype() {
		return teamtype;
	}

	public ArrayList<Match> getMatches() {
		return matches;
	}
}
