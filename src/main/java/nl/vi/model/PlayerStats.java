package nl.vi.model;

import java.io.IOException;

import nl.vi.util.Utils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * One player of a statistics ranking (goals, yellow or red cards) and his count.
 */
public class PlayerStats {

	private int id;
	private String name;
	private int teamId;
	private String teamName;
	private int count;

	/**
	 * Reads the attributes of the person element the parser is on.
	 */
	public PlayerStats(XmlPullParser parser) throws XmlPullParserException, IOException {
		id = Utils.getInt(parser.getAttributeValue(null, "person_id"));
		name = parser.getAttributeValue(null, "name");
		teamId = Utils.getInt(parser.getAttributeValue(null, "team_id"));
		teamName = parser.getAttributeValue(null, "team_name");
		count = Utils.getInt(parser.getAttributeValue(null, "count"));
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getTeamId() {
		return teamId;
	}

	public String getTeamName() {
		return teamName;
	}

	public int getCount() {
		return count;
	}
}
