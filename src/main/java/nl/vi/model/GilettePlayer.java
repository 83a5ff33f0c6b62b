/*
 * Parses one player item from an XML stream, keeping the player's name, club and score. The
 * constructor reads until the closing item tag, and the getters turn missing text into empty
 * strings.
 */
package nl.vi.model;

import java.io.IOException;

import nl.vi.util.Utils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GilettePlayer {
	private String name;
	private String club;
	private float score;
	
	public GilettePlayer(XmlPullParser parser) throws XmlPullParserException, IOException{
		// Each nextText call leaves the parser on the field's end tag, which the next() at the
		// bottom of the loop then steps past.
		while(!(parser.getEventType() == XmlPullParser.END_TAG && "item".equals(parser.getName()))){
			if(parser.getEventType() == XmlPullParser.START_TAG){
				if("soccername".equals(parser.getName())){
					this.name = parser.nextText();
				} else if("club".equals(parser.getName())){
					this.club = parser.nextText();
				} else if("gem".equals(parser.getName())){
					String scoreString = parser.nextText();
					try {
						// score is delivered in hundredths
						this.score = (float) Utils.getInt(scoreString) / 100;
					} catch(NumberFormatException e) {
					}
				}
			}
			parser.next();
		}
	}

	public String getName() {
		return name == null ? "" : name;
	}

	public String getClub() {
		return club == null ? "" : club;
	}

	public float getScore() {
		return score;
	}
}
