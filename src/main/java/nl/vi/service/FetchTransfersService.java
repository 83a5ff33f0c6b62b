/*
 * Downloads transfer lists as XML and keeps them in two small static LRU caches that the getters
 * read. A list request (all, competition or team) fetches 50 transfers from an offset. Offset 0
 * replaces the cached list for that type and id, and a larger offset appends the new page to it. A
 * person request fetches one person's career as memberships. Start, stop and failure are broadcast
 * with the type and id, so listeners can tell which request they belong to.
 */
package nl.vi.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.util.LruCache;

import java.util.ArrayList;
import java.util.Calendar;

import nl.vi.Settings;
import nl.vi.model.Transfer;
import nl.vi.util.Debug;
import nl.vi.util.TransfersXmlParser;
import nl.vi.util.Utils;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Downloads transfers: all recent ones, those of a competition or a team (pages of 50 from
 * "offset" on, appended to the cached pages), or the career of one person.
 */
public class FetchTransfersService extends IntentService
{
	/**
	 * Values for the "type" extra. All values except PERSON are also used in the list request and
	 * the cache key.
	 */
	public static class Type
	{
		public static final String ALL = "all";
		public static final String COMPETITION = "competition";
		public static final String TEAM = "team";
		public static final String PERSON = "person";
	}

	/**
	 * Keyed "type_id", for example "team_12". It holds at most 10 lists and drops the least
	 * recently used one.
	 */
	private static LruCache<String, ArrayList<Transfer>> cache = new LruCache<String, ArrayList<Transfer>>(10);
	/**
	 * Holds one career Transfer per person id, at most 10.
	 */
	private static LruCache<Integer, Transfer> personCache = new LruCache<Integer, Transfer>(10);

	public FetchTransfersService()
	{
		super("nl.vi.FetchTransfersService");
		setIntentRedelivery(true);
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		String type = intent.getStringExtra("type");
		// Defaults to 0, which getAllTransfers expects for type "all" because it reads the key
		// "all_0".
		int id = intent.getIntExtra("id", 0);
		int offset = intent.getIntExtra("offset", 0);

		broadcast("nl.vi.BC_ACTION_LOADING_START_TRANSFERS", type, id);

		try
		{
			if (Type.PERSON.equals(type))
			{
				Transfer transfer = new Transfer();
				transfer.setPersonId(id);
				transfer.setPersonName(intent.getStringExtra("name"));
				// The name comes from the intent, and only the memberships come from the career
				// response.
				transfer.setMemberships(new TransfersXmlParser().parseMemberships(
						String.format("http://api.globalsportsmedia.com/soccer/get_career?type=player&id=%d", id)));
				personCache.put(id, transfer);
			}
			else
			{
				String url = String.format("http://api.globalsportsmedia.com/soccer/get_transfers?type=%s&id=%d&offset=%d&limit=50", type, id, offset);
				ArrayList<Transfer> transfers = new ArrayList<Transfer>();
				ArrayList<Transfer> cached = cache.get(type + "_" + id);
				// For example, 50 cached transfers with offset 50 give 100. If the cached list was
				// evicted, only the new page is stored, even though the offset is past 0.
				if (offset > 0 && cached != null) transfers.addAll(cached);
				transfers.addAll(parseTransfers(url));
				// The new list object replaces the older one under the same key.
				cache.put(type + "_" + id, transfers);
			}

			broadcast("nl.vi.BC_ACTION_LOADING_STOP_TRANSFERS", type, id);
		}
		catch (Exception e)
		{
			// Any failure, including a date that does not parse, leaves the cached entry for this
			// key unchanged, because put runs only after parsing succeeds.
			Debug.print("Transfers", "Unable to download transfers", e);
			broadcast("nl.vi.BC_ACTION_UNABLE_TO_CONNECT_TRANSFERS", type, id);
		}
	}

	/**
	 * Each person element becomes a Transfer; its membership elements, with their transfer
	 * element, become its memberships.
	 */
	private ArrayList<Transfer> parseTransfers(String url) throws Exception
	{
		HttpResponse response = Utils.fetchGsmApiResponse(url);
		XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
		xpp.setInput(response.getEntity().getContent(), "UTF-8");

		ArrayList<Transfer> transfers = new ArrayList<Transfer>();
		Transfer transfer = null;
		Transfer.Membership membership = null;
		int event = xpp.getEventType();
		while (event != XmlPullParser.END_DOCUMENT)
		{
			if (event == XmlPullParser.START_TAG && "person".equals(xpp.getName()))
			{
				transfer = new Transfer();
				transfer.setPersonId(Utils.getInt(xpp.getAttributeValue(null, "person_id")));
				transfer.setPersonName(xpp.getAttributeValue(null, "name"));
				transfer.setPersonType(xpp.getAttributeValue(null, "type"));
				transfer.setPersonPosition(xpp.getAttributeValue(null, "position"));
				transfer.setPersonNationalityId(Utils.getInt(xpp.getAttributeValue(null, "nationality_id")));
				transfer.setMemberships(new ArrayList<Transfer.Membership>());
				transfers.add(transfer);
			}
			else if (event == XmlPullParser.START_TAG && "membership".equals(xpp.getName()) && transfer != null)
			{
				// Membership is an inner class of Transfer, so it is created through the person it
				// belongs to.
				membership = transfer.new Membership();
				membership.setTeamId(Utils.getInt(xpp.getAttributeValue(null, "team_id")));
				membership.setClubName(xpp.getAttributeValue(null, "club_name"));
				membership.setStartDate(parseDate(xpp.getAttributeValue(null, "start_date")));
				transfer.getMemberships().add(membership);
			}
			else if (event == XmlPullParser.START_TAG && "transfer".equals(xpp.getName()) && membership != null)
			{
				membership.setTransferType(xpp.getAttributeValue(null, "type"));
				membership.setFromTeamId(Utils.getInt(xpp.getAttributeValue(null, "from_team_id")));
				membership.setFromClubName(xpp.getAttributeValue(null, "from_club_name"));
				membership.setAnnouncedDate(parseDate(xpp.getAttributeValue(null, "announced_date")));
			}
			event = xpp.next();
		}
		return transfers;
	}

	private static Calendar parseDate(String value) throws java.text.ParseException
	{
		// Missing or empty dates become null. Any other text that does not parse throws and fails
		// the whole request.
		if (value == null || value.equals("")) return null;
		Calendar date = Calendar.getInstance();
		// Copies the parsed instant into a Calendar in the default time zone.
		date.setTimeInMillis(Settings.TRANSFERS_DATE_FORMAT.parse(value).getTime());
		return date;
	}

	private void broadcast(String action, String type, int id)
	{
		Intent bcIntent = new Intent(action);
		bcIntent.putExtra("type", type);
		bcIntent.putExtra("id", id);
		sendBroadcast(bcIntent);
	}

	public static ArrayList<Transfer> getAllTransfers()
	{
		return cache.get(Type.ALL + "_0");
	}

	public static ArrayList<Transfer> getTransfersForCompetition(int id)
	{
		return cache.get(Type.COMPETITION + "_" + id);
	}

	public static ArrayList<Transfer> getTransfersForClub(int id)
	{
		return cache.get(Type.TEAM + "_" + id);
	}

	public static Transfer getTransfersForPerson(int id)
	{
		return personCache.get(id);
	}

	public static void free()
	{
		cache.evictAll();
		personCache.evictAll();
	}
}
