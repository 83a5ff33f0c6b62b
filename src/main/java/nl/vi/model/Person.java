/*
 * Builds a player from a pull parser. The constructor walks events up to the closing person tag,
 * taking the person attributes and, if present, an injury element's dates and description. Missing
 * name parts become empty strings, and a missing full name is assembled from them. Numbers go
 * through Utils.getInt. The position text maps to an enum, and getPositionName gives that position
 * a Dutch label.
 */
package nl.vi.model;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import nl.vi.util.Utils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A person (player), read from a person XML element and its injury element, if any.
 */
public class Person {

	public enum Position {
		GOAL_KEEPER, DEFENDER, MID_FIELDER, ATTACKER
	}

	public static class Injury {
		private Date startDate;
		private Date endDate;
		private String description;

		public Date getStartDate() {
			return startDate;
		}

		public Date getEndDate() {
			return endDate;
		}

		public String getDescription() {
			return description;
		}
	}

	/**
	 * SimpleDateFormat is not thread-safe, so toDate locks on this shared instance. Locale.US
	 * keeps parsing independent of the device locale.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

	private int id;
	private String name;
	/**
	 * Empty defaults mean the name assembly never joins null, even if no person start tag is seen.
	 */
	private String firstName = "";
	private String middleName = "";
	private String lastName = "";
	private String birthDate;
	private String birthPlace;
	private String nationality;
	private int caps;
	private int height;
	private int weight;
	private Position position;
	private Injury injury;

	/**
	 * Reads from the person start tag up to its end tag.
	 */
	public Person(XmlPullParser parser) throws XmlPullParserException, IOException {
		int eventType = parser.getEventType();

		// The loop stops only on the closing person tag and leaves the parser there for the
		// caller. Nested tags other than injury are passed over.
		while (eventType != XmlPullParser.END_TAG || !"person".equals(parser.getName())) {
			if (eventType == XmlPullParser.START_TAG && "person".equals(parser.getName())) {
				id = Utils.getInt(parser.getAttributeValue(null, "person_id"));
				name = parser.getAttributeValue(null, "name");
				firstName = valueOrEmpty(parser.getAttributeValue(null, "first_name"));
				middleName = valueOrEmpty(parser.getAttributeValue(null, "middle_name"));
				lastName = valueOrEmpty(parser.getAttributeValue(null, "last_name"));
				birthDate = parser.getAttributeValue(null, "date_of_birth");
				birthPlace = parser.getAttributeValue(null, "place_of_birth");
				nationality = parser.getAttributeValue(null, "nationality");
				caps = Utils.getInt(parser.getAttributeValue(null, "caps"));
				height = Utils.getInt(parser.getAttributeValue(null, "height"));
				weight = Utils.getInt(parser.getAttributeValue(null, "weight"));
				position = toPosition(parser.getAttributeValue(null, "position"));
				// With no name attribute, first A, middle de and last B give "A de B". An empty
				// middle name adds no extra space, and trim drops the edge space when the first or
				// last name is empty.
				if (name == null) {
					name = (firstName + " " + (middleName.length() > 0 ? middleName + " " : "") + lastName).trim();
				}
			} else if (eventType == XmlPullParser.START_TAG && "injury".equals(parser.getName())) {
				// A later injury element replaces an earlier one, so only the last one is kept.
				injury = new Injury();
				injury.startDate = toDate(parser.getAttributeValue(null, "start_date"));
				injury.endDate = toDate(parser.getAttributeValue(null, "end_date"));
				injury.description = parser.getAttributeValue(null, "description");
			}
			eventType = parser.next();
		}
	}

	private static String valueOrEmpty(String value) {
		return value == null ? "" : value;
	}

	private static Date toDate(String value) {
		// Absent, empty and unparsable dates all give null, so callers must check each injury
		// date.
		if (value == null || value.length() == 0) return null;
		try {
			synchronized (DATE_FORMAT) {
				return DATE_FORMAT.parse(value);
			}
		} catch (ParseException e) {
			return null;
		}
	}

	private static Position toPosition(String value) {
		if ("Goalkeeper".equals(value)) return Position.GOAL_KEEPER;
		if ("Defender".equals(value)) return Position.DEFENDER;
		if ("Midfielder".equals(value)) return Position.MID_FIELDER;
		if ("Attacker".equals(value)) return Position.ATTACKER;
		// Any other text, including null, leaves the position null, and getPositionName turns that
		// into an empty label.
		return null;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public String getBirthPlace() {
		return birthPlace;
	}

	public String getNationality() {
		return nationality;
	}

	public int getCaps() {
		return caps;
	}

	public int getHeight() {
		return height;
	}

	public int getWeight() {
		return weight;
	}

	public Position getPosition() {
		return position;
	}

	public String getPositionName() {
		if (position == null) return "";
		switch (position) {
			case GOAL_KEEPER:
				return "Keeper";
			case DEFENDER:
				return "Verdediger";
			case MID_FIELDER:
				return "Middenvelder";
			// default also covers ATTACKER. Null was handled above, so the switch never sees it.
			default:
				return "Aanvaller";
		}
	}

	public Injury getInjury() {
		return injury;
	}
}
