/*
 * Holds one match's per-team statistics, read from an XML pull parser. The constructor walks the
 * tags up to the match end tag, takes the match id from the match tag and fills the team A and
 * team B counters from data tags chosen by their type attribute. The rest is plain getters and
 * setters.
 */
package nl.vi.model;

import java.io.IOException;
import java.util.HashMap;

import nl.vi.util.Utils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MatchStats {

	private int id;

	private int shotsWideTeamA;
	/**
	 * The explicit zero equals Java's int default, so A and B counters start the same when no data
	 * tag of that type appears.
	 */
	private int shotsWideTeamB = 0;

	private int shotsTargetTeamA;
	private int shotsTargetTeamB = 0;

	private int foulsTeamA;
	private int foulsTeamB = 0;

	private int cornersTeamA;
	private int cornersTeamB = 0;

	private int offsidesTeamA;
	private int offsidesTeamB = 0;

	private int possesionTeamA;
	private int possesionTeamB = 0;

	public MatchStats() {
	}

	/**
	 * Starts from the parser's current event and calls next() until it reaches the match end tag,
	 * leaving the parser on that tag.
	 */
	public MatchStats(XmlPullParser parser) throws XmlPullParserException, IOException {
		int eventType = parser.getEventType();

		while (eventType != XmlPullParser.END_TAG || !"match".equals(parser.getName())) {
			if (eventType == XmlPullParser.START_TAG) {
				int attrCount = parser.getAttributeCount();
				// Copies every start tag's attributes into a map so the checks below can look them
				// up by name, whatever their order in the tag.
				HashMap<String, String> attrs = new HashMap<String, String>();

				for (int i = 0; i < attrCount; i++) {
					attrs.put(parser.getAttributeName(i), parser.getAttributeValue(i));
				}

				if ("match".equals(parser.getName())) {
					this.id = Utils.getInt(attrs.get("match_id"));
				}
				// Each data tag sets one pair of counters picked by its type; unknown types change
				// nothing, and a later tag of the same type overwrites the earlier pair.
				if ("data".equals(parser.getName())) {

					// Both team values go through Utils.getInt and are set together, so a tag
					// carrying only one team value still overwrites the other counter with
					// whatever getInt returns for a missing value.
					if ("shots_wide".equals(attrs.get("type"))) {
						shotsWideTeamA = Utils.getInt(attrs.get("value_team_A"));
						shotsWideTeamB = Utils.getInt(attrs.get("value_team_B"));
					}

					if ("shots_target".equals(attrs.get("type"))) {
						shotsTargetTeamA = Utils.getInt(attrs.get("value_team_A"));
						shotsTargetTeamB = Utils.getInt(attrs.get("value_team_B"));
					}

					if ("fouls".equals(attrs.get("type"))) {
						foulsTeamA = Utils.getInt(attrs.get("value_team_A"));
						foulsTeamB = Utils.getInt(attrs.get("value_team_B"));
					}

					if ("corners".equals(attrs.get("type"))) {
						cornersTeamA = Utils.getInt(attrs.get("value_team_A"));
						cornersTeamB = Utils.getInt(attrs.get("value_team_B"));
					}

					if ("offsides".equals(attrs.get("type"))) {
						offsidesTeamA = Utils.getInt(attrs.get("value_team_A"));
						offsidesTeamB = Utils.getInt(attrs.get("value_team_B"));
					}

					// Possession is kept as whole numbers in the same A and B pair form as the
					// other statistics.
					if ("possession".equals(attrs.get("type"))) {
						possesionTeamA = Utils.getInt(attrs.get("value_team_A"));
						possesionTeamB = Utils.getInt(attrs.get("value_team_B"));
					}

				}
			}

			eventType = parser.next();
		}
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getShotsWideTeamA() {
		return shotsWideTeamA;
	}

	public void setShotsWideTeamA(int shotsWideTeamA) {
		this.shotsWideTeamA = shotsWideTeamA;
	}

	public int getShotsWideTeamB() {
		return shotsWideTeamB;
	}

	public void setShotsWideTeamB(int shotsWideTeamB) {
		this.shotsWideTeamB = shotsWideTeamB;
	}

	public int getShotsTargetTeamA() {
		return shotsTargetTeamA;
	}

	public void setShotsTargetTeamA(int shotsTargetTeamA) {
		this.shotsTargetTeamA = shotsTargetTeamA;
	}

	public int getShotsTargetTeamB() {
		return shotsTargetTeamB;
	}

	public void setShotsTargetTeamB(int shotsTargetTeamB) {
		this.shotsTargetTeamB = shotsTargetTeamB;
	}

	public int getFoulsTeamA() {
		return foulsTeamA;
	}

	public void setFoulsTeamA(int foulsTeamA) {
		this.foulsTeamA = foulsTeamA;
	}

	public int getFoulsTeamB() {
		return foulsTeamB;
	}

	public void setFoulsTeamB(int foulsTeamB) {
		this.foulsTeamB = foulsTeamB;
	}

	public int getCornersTeamA() {
		return cornersTeamA;
	}

	public void setCornersTeamA(int cornersTeamA) {
		this.cornersTeamA = cornersTeamA;
	}

	public int getCornersTeamB() {
		return cornersTeamB;
	}

	public void setCornersTeamB(int cornersTeamB) {
		this.cornersTeamB = cornersTeamB;
	}

	public int getOffsidesTeamA() {
		return offsidesTeamA;
	}

	public void setOffsidesTeamA(int offsidesTeamA) {
		this.offsidesTeamA = offsidesTeamA;
	}

	public int getOffsidesTeamB() {
		return offsidesTeamB;
	}

	public void setOffsidesTeamB(int offsidesTeamB) {
		this.offsidesTeamB = offsidesTeamB;
	}

	public int getPossesionTeamA() {
		return possesionTeamA;
	}

	public void setPossesionTeamA(int possesionTeamA) {
		this.possesionTeamA = possesionTeamA;
	}

	public int getPossesionTeamB() {
		return possesionTeamB;
	}

	public void setPossesionTeamB(int possesionTeamB) {
		this.possesionTeamB = possesionTeamB;
	}

}
