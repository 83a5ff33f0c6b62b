/*
 * Downloads a player's membership XML and turns it into Membership objects. parseMemberships
 * installs a default Authenticator, connects to the address from LocalServer.url and pull-parses
 * the stream. Each membership start tag begins a new Membership filled from its attributes,
 * transfer start tags write their attributes onto that current Membership, and the membership end
 * tag appends it to the list. Per-event errors are swallowed, and any other failure stops parsing,
 * returning the memberships gathered so far, never null.
 */
package nl.vi.util;

import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

import nl.vi.Settings;
import nl.vi.model.Transfer;
import nl.vi.model.Transfer.Membership;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Downloads and parses the memberships of a player, including their transfers.
 */
public class TransfersXmlParser {
	
	/**
	 * Replaced with a new list at the start of each call, and that same list is returned.
	 */
	private ArrayList<Membership> memberships;
	
	public ArrayList<Membership> parseMemberships(String url) {
		
		memberships = new ArrayList<Transfer.Membership>();
			
		HttpURLConnection uc = null;
		try {

			// Sets the process-wide default Authenticator, which applies to every later connection
			// that asks for credentials; it answers only the soccer-data API's host.
			Authenticator.setDefault(new Authenticator() {
				@Override
				protected PasswordAuthentication getPasswordAuthentication() {
					if (!"api.globalsportsmedia.com".equals(getRequestingHost())) return null;
					return new PasswordAuthentication("USERNAME", "PASSWORD".toCharArray());
				}
			});
			
			URL url_xml = new URL(LocalServer.url(url));
			uc = (HttpURLConnection)url_xml.openConnection();		
			uc.setUseCaches(false);
			uc.connect();
			
			// Parse the xml
			XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
			xpp.setInput(uc.getInputStream(), null);
			
			// Serves only as the outer instance needed to create the inner Membership objects.
			Transfer t = new Transfer();
			int count = -1;
			int event = xpp.getEventType();
			// Stays null until the first membership tag, so a transfer tag outside a membership
			// throws and is skipped by the inner catch.
			Membership mem = null;
			while (event != XmlPullParser.END_DOCUMENT) {
				try {
					// Element name is membership
					if (event == xpp.START_TAG && xpp.getName().equals("membership")) {
						mem = t.new Membership();
						count = xpp.getAttributeCount();
						
						for (int i=0; i<count; i++) {
							// parse attributes of the membership
							if (xpp.getAttributeName(i).equals("team_people_id")) {
								// A bad number throws out of the attribute loop into the inner
								// catch, so the element's remaining attributes are lost but the
								// membership is kept.
								mem.setTeamPeopleId(Integer.parseInt(xpp.getAttributeValue(i)));
							}
							
							if (xpp.getAttributeName(i).equals("team_id")) {
								mem.setTeamId(Integer.parseInt(xpp.getAttributeValue(i)));
							}
							
							if (xpp.getAttributeName(i).equals("club_name")) {
								mem.setClubName(xpp.getAttributeValue(i));
							}
							
							if (xpp.getAttributeName(i).equals("active")) {
								mem.setActive(xpp.getAttributeValue(i));
							}
							
							if (xpp.getAttributeName(i).equals("start_date")) {
								String start_date_str = xpp.getAttributeValue(i);
								if (start_date_str != null && !start_date_str.equals("")) {
									Calendar startDate = Calendar.getInstance();
									startDate.setTimeInMillis(Settings.TRANSFERS_DATE_FORMAT.parse(start_date_str).getTime());
									
									mem.setStartDate(startDate);
								}
							}
							
							if (xpp.getAttributeName(i).equals("end_date")) {
								String end_date_str = xpp.getAttributeValue(i);
								if (end_date_str != null && !end_date_str.equals("")) {
									Calendar endDate = Calendar.getInstance();
									endDate.setTimeInMillis(Settings.TRANSFERS_DATE_FORMAT.parse(end_date_str).getTime());
									
									mem.setEndDate(endDate);
								}
							}
						}
					}
					// Element name is transfer
					else if (event == xpp.START_TAG && xpp.getName().equals("transfer")) {
						count = xpp.getAttributeCount();
						for (int i=0; i<count; i++) {
							// parse attributes of the transfer
							if (xpp.getAttributeName(i).equals("type")) {
								// Transfer details are stored on the membership itself, so when
								// one membership holds several transfers, the last value of each
								// field wins.
								mem.setTransferType(xpp.getAttributeValue(i));
							}
							
							if (xpp.getAttributeName(i).equals("value")) {
								String value = xpp.getAttributeValue(i);
								// Keeps the whole-number part before the first dot, so 1500000.00
								// gives 1500000. A value with no dot, or one starting with a dot,
								// sets no value.
								if (value.length() > 0 && value.indexOf(".") > 0) {
									try {
										mem.setValue(Integer.parseInt(value.substring(0, value.indexOf("."))));										
									} catch (NumberFormatException e) {
									}
								}
							}
							
							if (xpp.getAttributeName(i).equals("currency")) {
								mem.setCurrency(xpp.getAttributeValue(i));
							}
							
							if (xpp.getAttributeName(i).equals("announced_date")) {
								String announced_date_str = xpp.getAttributeValue(i);
								if (announced_date_str != null && !announced_date_str.equals("")) {
									Calendar announcedDate = Calendar.getInstance();
									announcedDate.setTimeInMillis(Settings.TRANSFERS_DATE_FORMAT.parse(announced_date_str).getTime());
									
									mem.setAnnouncedDate(announcedDate);
								}
							}
							
							if (xpp.getAttributeName(i).equals("from_team_id")) {
								mem.setFromTeamId(Integer.parseInt(xpp.getAttributeValue(i)));
							}
							
							if (xpp.getAttributeName(i).equals("from_club_name")) {
								mem.setFromClubName(xpp.getAttributeValue(i));
							}
						}
					}
					
					// This is a separate if rather than an else, so every event is checked for the
					// closing membership tag.
					if (event == xpp.END_TAG && xpp.getName().equals("membership")) {
						memberships.add(mem);
						mem = null;
					}
					
				} catch (Exception exc) {
					
				}
				
				// This call sits outside the inner try, so a parser error here reaches the outer
				// catch and ends parsing with the list built so far.
				event = xpp.next();
			}
			
		} catch (Exception exc) {	
		} finally {
			if (uc != null) uc.disconnect();
		}
		
		return memberships;
		
	}
	
}
