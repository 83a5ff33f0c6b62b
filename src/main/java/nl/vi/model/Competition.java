/*
 * Models a competition and its member clubs, either assembled through setters or parsed from one
 * competition element of an XML stream. The parsing constructor consumes events up to the closing
 * competition tag. It takes the competition's own fields from the competition tag's attributes and
 * resolves each nested club tag against a map of clubs that are already parsed, linking both
 * sides. Static helpers work on lists of competitions, such as picking out the ids of top
 * competitions.
 */
package nl.vi.model;

import android.content.Context;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import nl.vi.util.Debug;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Competition implements Serializable {
    public static final int TODAY_ID = -100;
    public static final int NL_ID = -101;
    public static final int AMATEURS_ID = -102;
    
    public static final int EK2012 = -103;
    
	private static final long serialVersionUID = -1606979416896166135L;
	
    public static String TYPE_COMPETITIE = "Competities";
    public static String TYPE_BEKER = "Beker toernooien";
    public static String TYPE_OVERIG = "Overige";
    public static String TYPE_TOERNOOI = "toernooi";
    public static String TYPE_INTERLANDS = "Interlands";
    
    /**
     * Lists in lowercase the same words, in the same order, as the CompetitionType constants.
     */
    public static final String[] COMPETITION_TYPE = {"season", "round"};
    
	private String name;
	private int id;
	private int competitionId;
	/**
	 * Kept as given when the XML has no type attribute; a parsed value replaces it in lowercase.
	 */
	private String type = TYPE_OVERIG;
	private int seasonId;
	private ArrayList<Club> clubs = new ArrayList<Club>();
	
	private CompetitionType competitionType = CompetitionType.SEASON;
	
	private static ArrayList<Competition> competitions;
	private static ArrayList<Competition> alertsCompetitions;
	private static ArrayList<Competition> transferCompetitions;
    private boolean alerts = false;
    private boolean transfers = false;
    private boolean nowPlaying = false;
    private boolean topCompetition = false;
    private boolean showInToday = false;
    
    public static enum CompetitionType {
		SEASON,
		ROUND;
	}
	
	public Competition() {
		
	}
	
	/**
	 * The parser must be on or inside the competition start tag; on return it rests on the
	 * matching end tag, so the caller continues from there. Events other than start tags are
	 * passed over by the parser.next() call at the end of the loop.
	 */
	public Competition(XmlPullParser parser, HashMap<Integer,Club> clubs) throws XmlPullParserException, IOException{
		while(!(parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals("competition"))){
			if(parser.getEventType() == XmlPullParser.START_TAG){
				String name = parser.getName();
				if("competition".equals(name)){
					for (int i = 0; i < parser.getAttributeCount(); i++) {
						String attrName = parser.getAttributeName(i);
						String attrValue = parser.getAttributeValue(i);
						if ("name".equals(attrName)) {
							this.name = attrValue;
						} else if ("id".equals(attrName)) {
							this.id = Integer.parseInt(attrValue);
						} else if ("season_id".equals(attrName)) {
							this.seasonId = Integer.parseInt(attrValue);
						} else if ("type".equals(attrName)) {
							// Stored lowercased, so a value of "Season" is kept as "season".
							type = attrValue.toLowerCase();
						} else if ("top_competition".equals(attrName)) {
						    topCompetition = "true".equals(attrValue) ? true : false;
						} else if ("wedstrijdenvanvandaag".equals(attrName)) {
						    showInToday = "true".equals(attrValue) ? true : false;
                        }
					}
				} else if("club".equals(name)) {
					// The club id is read from the first attribute whatever its name, so the club
					// tag must list its id first.
					int clubId = Integer.parseInt(parser.getAttributeValue(0));
					// An id absent from the map is only logged, and that club is left out of both
					// lists.
					Club club = clubs.get(clubId);
					if (club != null) {
						this.clubs.add(club);
						// Registers this competition on the club too, so Club.getCompetitions
						// reflects membership without a second pass.
						club.getCompetitions().add(this);
					} else {
						Debug.print("Competitions Xml, could not find club with id: " + clubId);
					}
				}
			}
			parser.next();
		}
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
	
	public void setId(int id){
		this.id = id;
	}
	
	public int getId(){
		return id;
	}
	
	public void setCompetitionId(int id){
		this.competitionId = id;
	}
	
	public int getCompetitionId(){
		return competitionId;
	}
	
	public void setSeasonId(int seasonId) {
		this.seasonId = seasonId;
	}
	
	public int getSeasonId() {
		return seasonId;
	}
	
	public String getType(){
		return type;
	}
	
	public void setType(String type){
		this.type = type;
	}

    public boolean isTopCompetition() {
        return topCompetition;
    }

	public void setCompetitionType(CompetitionType type) {
		this.competitionType = type;
	}

	/**
	 * Falls back to SEASON when the field was set to null through setCompetitionType.
	 */
	public CompetitionType getCompetitionType() {
		return competitionType == null ? CompetitionType.SEASON : competitionType;
	}
	
	public void setAlerts(boolean alerts) {
		this.alerts = alerts;
	}
	
	public boolean hasAlerts() {
		return alerts;
	}

	public void setTransfers(boolean transfers) {
		this.transfers = transfers;
	}

	public boolean hasTransfers() {
		return transfers;
	}

	public void setNowPlaying(boolean nowPlaying) {
		this.nowPlaying = nowPlaying;
	}

	public boolean isNowPlaying() {
		return nowPlaying;
	}

	public ArrayList<Club> getClubs() {
		return clubs;
	}

	public static ArrayList<Competition> getAlertsCompetitions(Context context) {
		return alertsCompetitions;
	}

	@Override
	public String toString() {
		return name;
	}
	
	/**
	 * Returns only the top competition ids
	 */
	public static ArrayList<Integer> filterTopCompetitionIds(ArrayList<Competition> competitions) {
		// Keeps the input order; an empty list, or one without top competitions, yields an empty
		// list.
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for (Competition c : competitions) {
			if (c.isTopCompetition()) {
				ids.add(c.getId());
			}
		}
		return ids;
	}

    public boolean showInToday() {
        return showInToday;
    }
	
}
