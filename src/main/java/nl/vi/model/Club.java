/*
 * Models one club, filled through setters or from the attributes of the XML start tag that the
 * parser currently points at, without moving the parser. The competitions list starts empty and is
 * filled from outside: Competition's XML constructor appends itself to it for each club tag that
 * names this club. getVIid maps the club id through a fixed lookup table.
 */
package nl.vi.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Club implements Serializable {
	private static final long serialVersionUID = -6490685152090591398L;
	
	private int id;
	
	private String shirtUrl;
	
	private String shirtColor;
	
	private String fullName;
	
	private String newsUrl;
	
	private ArrayList<Competition> competitions = new ArrayList<Competition>();
	private boolean showInToday;

    public Club() {
	}
    
    /**
     * Unknown attribute names are ignored, and missing ones leave their fields at null, 0 or
     * false; a non-numeric id throws NumberFormatException.
     */
    public Club(XmlPullParser parser) throws XmlPullParserException {
    	for (int i = 0; i < parser.getAttributeCount(); i++) {
			String name = parser.getAttributeName(i);
			String value = parser.getAttributeValue(i);
			
			if ("name".equals(name)) {
				this.fullName = value;
			}
			else if ("news_url".equals(name)) {
				this.newsUrl = value;
			}
			else if ("id".equals(name)) {
				this.id = Integer.parseInt(value);
			}
			else if ("shirt_url".equals(name)) {
				this.shirtUrl = value;
			} else if ("shirt_color".equals(name)) {
				this.shirtColor = value;
			} else if ("wedstrijdenvanvandaag".equals(name)) {
			    // Only the exact lowercase string "true" enables this; "TRUE" or "1" gives false.
			    this.showInToday = "true".equals(value) ? true : false;
            }
		}
    }

    public boolean showInToday() {
        return showInToday;
    }

	public int getId() {
		return id;
	}

	/**
	 * The setters for id, name and news URL return this so calls can be chained; the other setters
	 * return nothing.
	 */
	public Club setId(int id) {
		this.id = id;
		return this;
	}

	public String getFullName() {
		return fullName;
	}
	
	public Club setFullName(String fullName) {
		this.fullName = fullName;
		return this;
	}
	
	public Club setNewsUrl(String url) {
		this.newsUrl = url;
		return this;
	}
	
	public String getNewsUrl() {
		return newsUrl;
	}

	public ArrayList<Competition> getCompetitions() {
		return competitions;
	}

	public void setCompetitions(ArrayList<Competition> competitions) {
		this.competitions = competitions;
	}
	
	/**
	 * False for both a null and an empty URL, so callers can test this instead of checking the
	 * getter themselves.
	 */
	public boolean hasClubNews() {
		return newsUrl != null && !newsUrl.equals("");
	}

	public String getShirtUrl() {
		return shirtUrl;
	}

	public void setShirtUrl(String shirtUrl) {
		this.shirtUrl = shirtUrl;
	}

	public String getShirtColor() {
		return shirtColor;
	}

	public void setShirtColor(String shirtColor) {
		this.shirtColor = shirtColor;
	}

	/**
	 * Returns the VI id equivalent for this club id, or -1 if there is none.
	 */
	public int getVIid() {
		// Any id not listed below keeps this -1; for example 1525, which falls between two cases,
		// returns -1.
		int viId = -1;

		switch (this.id) {
			case 1514: viId = 462; break;
			case 1515: viId = 343; break;
			case 1516: viId = 401; break;
			case 1517: viId = 842; break;
			case 1518: viId = 408; break;
			case 1519: viId = 819; break;
			case 1520: viId = 4466; break;
			case 1521: viId = 517; break;
			case 1522: viId = 817; break;
			case 1523: viId = 825; break;
			case 1524: viId = 808; break;
			case 1526: viId = 843; break;
			case 1527: viId = 828; break;
			case 1528: viId = 816; break;
			case 1529: viId = 2299; break;
			case 1530: viId = 447; break;
			case 1536: viId = 847; break;
			case 1538: viId = 798; break;
		}

		return viId;
	}

}
