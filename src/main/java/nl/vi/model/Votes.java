/*
 * Holds a match id and three vote percentages read from a match element of an XML feed, with the
 * rounded integers adjusted to sum to exactly 100.
 */
package nl.vi.model;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Votes implements Serializable
{
	private static final long serialVersionUID = -1898940300521217147L;

	private int matchId = 0;

	private int vote1 = 0;
	private int vote2 = 0;
	private int vote3 = 0;

	public Votes()
	{

	}

	/**
	 * Reads from the parser's current event up to the closing match tag, taking text only inside
	 * id, vote1, vote2 and vote3. Name is cleared at each end tag, so whitespace between elements
	 * is ignored. Votes arrive as decimals and are rounded: 33.3, 33.3 and 33.4 become 33, 33 and
	 * 33, and the loop below raises vote3 to 34.
	 */
	public Votes(XmlPullParser xpp) throws XmlPullParserException, IOException
	{
		int eventType = xpp.getEventType();
		String name = "";

		while (!(eventType == XmlPullParser.END_TAG && "match".equals(xpp.getName())))
		{
			if (eventType == XmlPullParser.START_TAG)
			{
				name = xpp.getName();
			}

			if (eventType == XmlPullParser.END_TAG)
			{
				name = "";
			}

			if (eventType == XmlPullParser.TEXT)
			{
				if ("id".equals(name))
				{
					matchId = Integer.parseInt(xpp.getText());
				}

				if ("vote1".equals(name))
				{
					vote1 = Math.round(Float.parseFloat(xpp.getText()));
				}

				if ("vote2".equals(name))
				{
					vote2 = Math.round(Float.parseFloat(xpp.getText()));
				}

				if ("vote3".equals(name))
				{
					vote3 = Math.round(Float.parseFloat(xpp.getText()));
				}
			}
			eventType = xpp.next();
		}
		// Correct rounding so the percentages add up to exactly 100
		while (vote1 + vote2 + vote3 < 100)
		{
			vote3++;
		}
		// Overshoot is taken from vote3 first, then vote1, then vote2. For example, 50.5, 49.5 and
		// 0 round to 51, 50 and 0; vote3 is already 0, so vote1 drops to 50.
		while (vote1 + vote2 + vote3 > 100)
		{
			if (vote3 > 0)
			{
				vote3--;
			}
			else if (vote1 > 0)
			{
				vote1--;
			}
			else
			{
				vote2--;
			}
		}

	}

	public int getMatchId()
	{
		return matchId;
	}

	public void setMatchId(int matchId)
	{
		this.matchId = matchId;
	}

	public int getVote1()
	{
		return vote1;
	}

	public void setVote1(int vote1)
	{
		this.vote1 = vote1;
	}

	public int getVote2()
	{
		return vote2;
	}

	public void setVote2(int vote2)
	{
		this.vote2 = vote2;
	}

	public int getVote3()
	{
		return vote3;
	}

	public void setVote3(int vote3)
	{
		this.vote3 = vote3;
	}
}
