/*
 * Reads a competitions XML in one forward pass. It builds a Competition from each competition
 * element, passing the club map as filled so far, and stores each club element by id. After the
 * document ends it groups the competitions into one section per type and indexes them by id.
 * Results accumulate in the fields, so a second parse call adds to the first.
 */
package nl.vi.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import nl.vi.model.Club;
import nl.vi.model.Competition;
import nl.vi.model.CompetitionSection;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the competitions XML into competitions, clubs and competition sections.
 */
public class ParseCompetitionsXml {
	
	private ArrayList<Competition> competitions = new ArrayList<Competition>();
	private HashMap<Integer,Competition> competitionsIndexed = new HashMap<Integer,Competition>();
	
	private ArrayList<CompetitionSection> sections = new ArrayList<CompetitionSection>();
	private HashMap<Integer,Club> clubs = new HashMap<Integer,Club>();
	
	public ParseCompetitionsXml() {

	}
	
	public void parse(XmlPullParser parser) throws XmlPullParserException, IOException {
		int eventType = parser.getEventType();		
		while (eventType != XmlPullParser.END_DOCUMENT) {
			
			// next() is called before the checks, so the parser's starting event is never
			// examined.
			eventType = parser.next();
			
			// process competition information
			if (eventType == XmlPullParser.START_TAG && parser.getName().equals("competition")) {
				try {
					Competition c = new Competition(parser, clubs);
					competitions.add(c);
					
				} catch (NullPointerException e) {
					// Turns a NullPointerException from the Competition constructor into the
					// parser's own exception type.
					throw new XmlPullParserException("XML is invalid", null, e);
				}	
			}
			
			// process club information
			else if ( (eventType == XmlPullParser.START_TAG) && "club".equals(parser.getName()) ) {	
				Club c = new Club(parser);
				// A later club with the same id replaces the earlier one.
				clubs.put(c.getId(), c);
			}
			
		}
		
		// build CompetitionSection
		HashMap<String,CompetitionSection> csectionsheesh = new HashMap<String,CompetitionSection>();
		for (Competition c : competitions) {
			// Competitions that share a type go into one section in document order, and the order
			// of sections taken from the HashMap values is unspecified.
			CompetitionSection cs = csectionsheesh.get(c.getType());
			if (cs == null) {
				cs = new CompetitionSection();
				csectionsheesh.put(c.getType(), cs);
				cs.setSectionName(c.getType());
			}
			
			cs.getCompetitions().add(c);
			
			competitionsIndexed.put(c.getId(), c);
		}
		
		sections.addAll(csectionsheesh.values());
	}

	public ArrayList<Competition> getCompetitions() {
		return competitions;
	}

	public HashMap<Integer, Competition> getCompetitionsIndexed() {
		return competitionsIndexed;
	}

	public HashMap<Integer, Club> getClubs() {
		return clubs;
	}
	
}
