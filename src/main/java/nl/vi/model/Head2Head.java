/*
 * Parses a head-to-head record of two teams from XML. The head2head tag gives both team ids and
 * names, and each nested match tag becomes a Match with its date, names, countries, ids and final
 * scores. Matches are gathered in document order, cut to at most MAX_MATCHES taken from the end,
 * and then put in the reverse of Match's natural order.
 */
package nl.vi.model;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Stack;

import nl.vi.util.Debug;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Head2Head {
	private int teamAId;
	private int teamBId;
	private String teamAName;
	private String teamBName;
	
	private ArrayList<Match> matches = new ArrayList<Match>();
	
	private static final int MAX_MATCHES = 5;
	
	/**
	 * The match's date and time attributes are joined with one space and must together fit this
	 * pattern.
	 */
	private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	public Head2Head() {
		
	}

	public Head2Head(XmlPullParser parser) throws XmlPullParserException, IOException{
		int eventType = parser.getEventType();
		Stack<Match> matchesStack = new Stack<Match>();
		
		while(!(eventType == XmlPullParser.END_TAG && "head2head".equals(parser.getName()))){
			if(eventType == XmlPullParser.START_TAG){
				if("head2head".equals(parser.getName())){
					int len = parser.getAttributeCount();
					HashMap<String,String> match = new HashMap<String, String>();
					for(int i = 0; i < len; i++){
						match.put(parser.getAttributeName(i), parser.getAttributeValue(i));
					}
					// A missing or non-numeric team id makes Integer.parseInt throw
					// NumberFormatException, which ends the whole parse.
					this.teamAId = Integer.parseInt(match.get("team_1_id"));
					this.teamAName = match.get("team_1_name");
					this.teamBId = Integer.parseInt(match.get("team_2_id"));
					this.teamBName = match.get("team_2_name");
				}
				if("match".equals(parser.getName())){
					int len = parser.getAttributeCount();
					HashMap<String,String> data = new HashMap<String, String>();
					for(int i = 0; i < len; i++){
						data.put(parser.getAttributeName(i), parser.getAttributeValue(i));
					}
					Match m = new Match();
					// A date that fails to parse is only logged; the match's datetime stays unset
					// and the match is still kept.
					try {
						m.setDatetime(format.parse(data.get("date") + " " + data.get("time")));
					} catch (ParseException e) {
						Debug.print(e);
					}
					
					m.setTeamAname(data.get("team_A"));
					m.setTeamAcountry(data.get("team_A_country"));
					m.setTeamAid(Integer.parseInt(data.get("team_A_id")));
					m.setTeamAscore(Integer.parseInt(data.get("fs_A")));

					m.setTeamBname(data.get("team_B"));
					m.setTeamBcountry(data.get("team_B_country"));
					m.setTeamBid(Integer.parseInt(data.get("team_B_id")));
					m.setTeamBscore(Integer.parseInt(data.get("fs_B")));
					matchesStack.push(m);
				}
				
			}
			eventType = parser.next();
		}
		
		//alleen de laatste MAX_MATCHES wedstrijden uit de stack halen
		if (matchesStack.size() > MAX_MATCHES) {
			// Popping takes the last pushed match first: with seven matches m1..m7 in document
			// order, m7, m6, m5, m4 and m3 are kept and m1 and m2 are dropped.
			for (int i = 0; i < MAX_MATCHES; i++) {
				matches.add(matchesStack.pop());
			}
		} else {
			// With five or fewer, all matches are copied in bottom-to-top stack order, which is
			// document order.
			matches.addAll(matchesStack);
		}
		//sorteren en daarna de volgorde omdraaien
		Collections.sort(this.matches);
		// The final order therefore depends only on Match's compareTo, not on the document order
		// or the pop order.
		Collections.reverse(this.matches);
	}

	public ArrayList<Match> getMatches() {
		return matches;
	}

	public void setMatches(ArrayList<Match> matches) {
		this.matches = matches;
	}

	public int getTeamAId() {
		return teamAId;
	}

	public void setTeamAId(int teamAId) {
		this.teamAId = teamAId;
	}

	public String getTeamAName() {
		return teamAName;
	}

	public void setTeamAName(String teamAName) {
		this.teamAName = teamAName;
	}

	public int getTeamBId() {
		return teamBId;
	}

	public void setTeamBId(int teamBId) {
		this.teamBId = teamBId;
	}

	public String getTeamBName() {
		return teamBName;
	}

	public void setTeamBName(String teamBName) {
		this.teamBName = teamBName;
	}
	
}
