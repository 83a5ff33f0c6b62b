/*
 * Holds one team and its people, read from an XML pull parser. The constructor walks tags up to
 * the team end tag, takes id, type, soccertype, teamtype and club_name from the team tag, and
 * hands each person tag to Person's own parser constructor.
 */
package nl.vi.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Team {

	private int id;
	private String type;
	private String soccerType;
	private String teamType;
	private String clubName;

	private ArrayList<Person> persons = new ArrayList<Person>();

	public Team() {

	}

	public Team(XmlPullParser parser) throws XmlPullParserException, IOException {
		int eventType = parser.getEventType();

		// Starts from the parser's current event and stops on the team end tag without consuming
		// it.
		while (eventType != XmlPullParser.END_TAG || !"team".equals(parser.getName())) {
			if (eventType == XmlPullParser.START_TAG) {

				if ("person".equals(parser.getName())) {
					// Person reads from the same parser, so it decides where the parser stands
					// when this loop advances again.
					persons.add(new Person(parser));
				}

				if ("team".equals(parser.getName())) {
					int attrCount = parser.getAttributeCount();
					HashMap<String, String> attrs = new HashMap<String, String>();

					for (int i = 0; i < attrCount; i++) {
						attrs.put(parser.getAttributeName(i), parser.getAttributeValue(i));
					}

					// Integer.parseInt throws NumberFormatException when team_id is missing or not
					// a whole number, and that exception leaves the constructor.
					id = Integer.parseInt(attrs.get("team_id"));
					type = attrs.get("type");
					soccerType = attrs.get("soccertype");
					teamType = attrs.get("teamtype");
					clubName = attrs.get("club_name");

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSoccerType() {
		return soccerType;
	}

	public void setSoccerType(String soccerType) {
		this.soccerType = soccerType;
	}

	public String getTeamType() {
		return teamType;
	}

	public void setTeamType(String teamType) {
		this.teamType = teamType;
	}

	public String getClubName() {
		return clubName;
	}

	public void setClubName(String clubName) {
		this.clubName = clubName;
	}

	public ArrayList<Person> getPersons() {
		return persons;
	}

	public void setPersons(ArrayList<Person> persons) {
		this.persons = persons;
	}

}
