/*
 * Holds app-wide state for the process. It parses the competition and club catalogue from a cached
 * XML file, or from a bundled copy if that fails, and keeps it sorted and indexed for lookup. It
 * answers whether matches or competitions belong in the today view. It keeps favourite club and
 * competition ids as comma-separated strings in the favorite_clubs preferences, rewriting the
 * whole list and sending a local broadcast on each change. onCreate wires up networking
 * credentials, the catalogue, billing, analytics, push registration, a favourites upgrade and two
 * background ad loads.
 */
package nl.vi;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.flurry.android.FlurryAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import nl.vi.ads.AdLoader;
import nl.vi.c2dm.C2DMHelper;
import nl.vi.inapp.purchases.BillingService;
import nl.vi.model.Club;
import nl.vi.model.Competition;
import nl.vi.model.Match;
import nl.vi.service.FetchCompetitionsFeedService;
import nl.vi.service.FetchGilettePTMService;
import nl.vi.service.FetchHead2HeadStatsService;
import nl.vi.service.FetchInjuriesService;
import nl.vi.service.FetchLiveMatchInfoService;
import nl.vi.service.FetchMatchDetailsService;
import nl.vi.service.FetchMatchStatisticsService;
import nl.vi.service.FetchMatchesService;
import nl.vi.service.FetchNewsService;
import nl.vi.service.FetchPlayerDetailsService;
import nl.vi.service.FetchPlayerMatchesService;
import nl.vi.service.FetchPlayerStatsService;
import nl.vi.service.FetchSquadsService;
import nl.vi.service.FetchStandingsService;
import nl.vi.service.FetchSuspensionsService;
import nl.vi.service.FetchTodaysMatchesService;
import nl.vi.service.FetchTransfersService;
import nl.vi.util.ArraySet;
import nl.vi.util.Debug;
import nl.vi.util.ParseCompetitionsXml;
import nl.vi.util.Utils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class VIApplication extends Application {
	/**
	 * Set only from the main thread in onPostExecute of the swipe ad task; stays null until that
	 * fetch succeeds.
	 */
	private AdLoader.GosellAd swipeGosellAd;
	private AdLoader.GosellAd amateurAd;
	/**
	 * When true, getSwipeAd hides the loaded ad without discarding it, so clearing the flag shows
	 * it again.
	 */
	private boolean disableSwipeAd;

	private ArrayList<Competition> competitions;
	/**
	 * Subset of competitions flagged as top, built after sorting so it keeps the by-type order.
	 */
	private ArrayList<Competition> topCompetitions;
	private HashMap<Integer, Competition> competitionsIndexed;
	private HashMap<Integer, Club> clubs;
    /**
     * Memo of showCompetitionInToday answers keyed by competition id; only ids found in the
     * catalogue are stored.
     */
    private HashMap<Integer, Boolean> competitionsInToday = new HashMap<Integer, Boolean>();

	@Override public void onCreate() {
		super.onCreate();

        // set authenticator
        Authenticator.setDefault(new Authenticator() {
            // Returns credentials for one fixed host only; every other host gets null, so no
            // credentials are offered elsewhere.
            protected PasswordAuthentication getPasswordAuthentication() {
                if (!"api.globalsportsmedia.com".equals(getRequestingHost())) return null;
                return (new PasswordAuthentication("example_user", "PASSWORD_PLACEHOLDER".toCharArray()));
            }
        });

		// read competitions and clubs
        fillCompetitionsAndClubs();

		// enable billing
		billingService = new BillingService();
		// The context must be set before restoreTransactions below, which runs right after.
		billingService.setContext(this);
		// bulk restoreTransactions
		boolean initialized = getSharedPreferences("billing", MODE_PRIVATE).getBoolean("purchase_db_init", false);
		// Runs on every start until the purchase_db_init flag in the billing preferences becomes
		// true.
		if(!initialized) {
			billingService.restoreTransactions();
		}

        // setup flurry
        FlurryAgent.onStartSession(this, "FLURRY_API_KEY_PLACEHOLDER");

        // logging
        Debug.print("logging: device stats");
        String model = Build.MANUFACTURER.concat(" ").concat(Build.MODEL);
        String platform = Build.VERSION.RELEASE.concat(" (" + Build.VERSION.SDK_INT + ")");
        Debug.print(model, platform);
        HashMap<String, String> event = new HashMap<String, String>();
        event.put("model", model);
        event.put("platform", platform);
        FlurryAgent.logEvent("Device - Model", event);
        event = new HashMap<String, String>();
        event.put("plus", Utils.hasPurchased(this, "vi_plus_2012_2013") ? "yes" : "no");
        FlurryAgent.logEvent("User - Is plus user?", event);

		// Registers for push only while no registration id is stored under the v8 key.
		if(Settings.getInstance(this).getPrefs().getString("c2dm_registration_id_v8", null) == null) C2DMHelper.register(this);

        SharedPreferences favPrefs = this.getSharedPreferences("favorite_clubs", MODE_PRIVATE);

        // favorite clubs version upgrades
        int favoriteClubsVersion = favPrefs.getInt("version", 0);
        // Any stored version other than 24, including the default 0 on a fresh install, runs this
        // block once; storing 24 afterwards stops it from repeating. Competition 1 is added only
        // if missing, so an existing list is not duplicated.
        if(favoriteClubsVersion != 24)
        {
            // Version 24: automatically add competition 1 to the list
            final ArraySet<Integer> competitionIds = getFavoriteList("competitions");
            final int ek08 = 1;
            if(!competitionIds.contains(ek08))
                addFavoriteCompetition(ek08);

            // store version
            favPrefs.edit().putInt("version", 24).commit();
        }

        // Both ad loads run asynchronously, so onCreate returns before either ad is available.
        fetchSwipeAd();
        fetchAmateurSplashAd();

        startService(new Intent(this, FetchCompetitionsFeedService.class));
	}

    /**
     * Public because showCompetitionInToday can call it again if the catalogue is missing. This
     * replaces all four collections together, so they stay consistent.
     */
    public void fillCompetitionsAndClubs()
    {
        // read competitions and clubs
        final ParseCompetitionsXml parser = parseCompetitionsXml();
        competitions = parser.getCompetitions();

        // sort the competitions by type
        Collections.sort(competitions, new Comparator<Competition>() {
            // Orders by position in the type list. For example, a cup (index 1) compared with a
            // league (index 0) gives 1 - 0 = 1, so the cup sorts after it. Collections.sort is
            // stable, so competitions of the same type keep their parsed order.
            @Override public int compare(Competition lhr, Competition rhr) {
                final String[] list = {Competition.TYPE_COMPETITIE, Competition.TYPE_BEKER, Competition.TYPE_TOERNOOI, Competition.TYPE_INTERLANDS, Competition.TYPE_OVERIG};
                int leftPosition = indexOf(list, lhr.getType());
                int rightPosition = indexOf(list, rhr.getType());

                return leftPosition - rightPosition;
            }
        });

        // fill top competitions list from all competitions
        topCompetitions = new ArrayList<Competition>();
        for(Competition c : competitions) if(c.isTopCompetition()) topCompetitions.add(c);

        // read competitions and clubs maps
        competitionsIndexed = parser.getCompetitionsIndexed();
        clubs = parser.getClubs();
    }

	/**
	 * Every fetch service is told to free through its static free(). The catalogue maps held here
	 * are left in place.
	 */
	@Override public void onLowMemory() {
		super.onLowMemory();

		FetchInjuriesService.free();
		FetchHead2HeadStatsService.free();
		FetchLiveMatchInfoService.free();
		FetchMatchesService.free();
		FetchMatchDetailsService.free();
		FetchMatchStatisticsService.free();
		FetchNewsService.free();
		FetchPlayerDetailsService.free();
		FetchPlayerMatchesService.free();
		FetchPlayerStatsService.free();
		FetchSquadsService.free();
		FetchStandingsService.free();
		FetchSuspensionsService.free();
		FetchTodaysMatchesService.free();
		FetchTransfersService.free();
		FetchGilettePTMService.free();
	}

	public ArrayList<Competition> getCompetitions() {
		return competitions;
	}

    public ArrayList<Competition> getTopCompetitions() {
        return topCompetitions;
    }

	/**
	 * Returns null for an id not in the parsed catalogue; getClub behaves the same.
	 */
	public Competition getCompetition(int id) {
		return competitionsIndexed.get(id);
	}

	public Club getClub(int id) {
		return clubs.get(id);
	}


	public HashMap<Integer, Club> getClubsIndexed() {
		return clubs;
	}

	/**
	 * Always returns a fresh set parsed from preferences, so callers change a copy and must write
	 * it back. A missing key is first stored as an empty string, which also sends the change
	 * broadcast.
	 */
	public ArraySet<Integer> getFavoriteList(String key) {
		// first restore list from prefs
		SharedPreferences prefs = getSharedPreferences("favorite_clubs", MODE_PRIVATE);

        String fileContents = prefs.getString(key, null);

        if(fileContents == null) {
            // nothing stored yet, write fresh list
            ArraySet<Integer> initial = new ArraySet<Integer>();

            writeFavoriteList(initial, key);

            // reload new prefs
            fileContents = prefs.getString(key, null);
        }

		// parse list in memory
		ArraySet<Integer> list = new ArraySet<Integer>();
		// Stored values end with a comma: "3,7," splits to ["3","7"] because split drops trailing
		// empty strings. An empty stored list "" splits to [""], which the check below skips.
		String[] ids = fileContents.split(",");
		for(String id : ids)
			if(!"".equals(id)) // make sure to not add empty ids
				list.add(Integer.parseInt(id));

		return list;
	}

	public void addFavoriteClub(int clubId) {
		ArraySet<Integer> list = getFavoriteList("clubs");

		// add to favorite
		list.add(clubId);

		// write to prefs
		writeFavoriteList(list, "clubs");
	}

	public void removeFavoriteClub(int clubId) {
		ArraySet<Integer> list = getFavoriteList("clubs");

		// remove from favorite (boxed id)
		list.remove(new Integer(clubId));

		// write to prefs
		writeFavoriteList(list, "clubs");
	}

    public void addFavoriteCompetition(int competitionId) {
        ArraySet<Integer> list = getFavoriteList("competitions");

        // add to favorite
        list.add(competitionId);

        // write to prefs
        writeFavoriteList(list, "competitions");
    }

    public void removeFavoriteCompetition(int competitionId) {
        ArraySet<Integer> list = getFavoriteList("competitions");

        // remove from favorite (boxed id)
        list.remove(new Integer(competitionId));

        // write to prefs
        writeFavoriteList(list, "competitions");
    }

	public AdLoader.GosellAd getSwipeAd() {
		return disableSwipeAd ? null : swipeGosellAd;
	}

	/**
	 * Writes each id followed by a comma, for example [3, 7] becomes "3,7,". An empty set writes
	 * "", not null, so getFavoriteList does not treat it as unset.
	 */
	private void writeFavoriteList(ArraySet<Integer> list, String key) {
		// serialize list
		String serialized = "";
		if(list.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for(Integer i : list) {
				sb.append(i).append(",");
			}

			// serialize
			serialized = sb.toString();
		}

		Debug.print("FavClubs", "Writing: " + serialized);

		// write serialized list to prefs
		final SharedPreferences prefs = getSharedPreferences("favorite_clubs", MODE_PRIVATE);
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, serialized);
		// commit is synchronous, so listeners reacting to the broadcast below read the new value.
		editor.commit();

        notifyFavoriteClubChanged();
	}

    /**
     * Sent for both club and competition lists, despite the action's name.
     */
    private void notifyFavoriteClubChanged() {
        final LocalBroadcastManager bm = LocalBroadcastManager.getInstance(this);
        final Intent intent = new Intent().setAction("nl.vi.BC_FAVORITE_CLUBS_UPDATED");
        bm.sendBroadcast(intent);
    }

	private void fetchSwipeAd() {
		final String url = AdLoader.getUrl(this, AdLoader.Spot.SWIPE);
		new AsyncTask<Void, Void, AdLoader.GosellAd>() {
			// Runs off the main thread. The ad's log URL is requested here, as soon as an ad is
			// parsed.
			@Override protected AdLoader.GosellAd doInBackground(Void... params) {
				AdLoader.GosellAd gosellAd = AdLoader.GosellAd.from(url);

				// log view
				if(gosellAd != null) {
					Utils.doRequest(gosellAd.getLogUrl());
				}

				return gosellAd;
			}

			@Override protected void onPostExecute(AdLoader.GosellAd gosellAd) {
				// A failed fetch returns null and leaves the field unchanged.
				if(gosellAd != null) swipeGosellAd = gosellAd;
			}
		}.execute();
	}

	private void fetchAmateurSplashAd() {
		final String url = AdLoader.getUrl(this, AdLoader.Spot.AMATEUR_SPLASH);
		new AsyncTask<Void, Void, AdLoader.GosellAd>() {
			@Override protected AdLoader.GosellAd doInBackground(Void... params) {
				AdLoader.GosellAd gosellAd = AdLoader.GosellAd.from(url);

				// log view
				if(gosellAd != null) {
					Utils.doRequest(gosellAd.getLogUrl());
				}

				return gosellAd;
			}

			@Override protected void onPostExecute(AdLoader.GosellAd gosellAd) {
				// As with the swipe ad, the field is only assigned on the main thread and only
				// when an ad was returned.
				if(gosellAd != null) amateurAd = gosellAd;
			}
		}.execute();
	}

	public void setDisableSwipeAd(boolean disableSwipeAd) {
		this.disableSwipeAd = disableSwipeAd;
	}

	public AdLoader.GosellAd getAmateurAd() {
		return amateurAd;
	}



	/**
	 * Prefers the copy in the app files directory. Any parse or IO failure, or a missing or
	 * unreadable file, falls back to the bundled resource.
	 */
	private ParseCompetitionsXml parseCompetitionsXml() {
		ParseCompetitionsXml parser = new ParseCompetitionsXml();
        boolean parseDefaultXml = false;

		// restore from cached file
		File cachedXml = new File(getFilesDir(), "competitions.xml");
		if(cachedXml.exists() && cachedXml.canRead()) {
			FileInputStream in = null;
			try {
				final XmlPullParser p = XmlPullParserFactory.newInstance().newPullParser();
				in = new FileInputStream(cachedXml);
				p.setInput(in, null);
				parser.parse(p);
			} catch(XmlPullParserException e) {
                parseDefaultXml = true;
				Debug.print("ConfigXml: Xml parser error", e);
			} catch(FileNotFoundException e) {
                parseDefaultXml = true;
				Debug.print("ConfigXml: File not found error", e);
			} catch(IOException e) {
                parseDefaultXml = true;
				Debug.print("ConfigXml: IO error", e);
			} finally {
				// Closing in finally releases the stream whether parsing succeeded or threw.
				if(in != null) try { in.close(); } catch(IOException e) { Debug.print("ConfigXml: close error", e); }
			}
        } else parseDefaultXml = true;

        // parse default feed
        if(parseDefaultXml)
        {
            Debug.print("ConfigXml", "parsing default feed");
            // A new parser discards anything the failed cache parse had already collected, so the
            // two sources are never mixed.
            parser = new ParseCompetitionsXml();
            final XmlPullParser p = getResources().getXml(R.xml.competitions);
            try {
                parser.parse(p);
            } catch(XmlPullParserException e) {
                // If the bundled XML also fails, the parser is returned with whatever it gathered
                // before the error.
                Debug.print("Xml parser error", e);
            } catch(IOException e) {
                Debug.print("IO error", e);
            }
        }

		return parser;
	}

	/**
	 * Case-insensitive lookup. Any unknown or null type gets the last index, so it sorts together
	 * with the last listed type.
	 */
	private int indexOf(String[] list, String subject) {
		for(int i = 0; i < list.length; i++)
			if(
					list[i].equalsIgnoreCase(subject)
			)
				return i;

		return list.length - 1;
	}

	/**
	 * Created in onCreate; null before that runs.
	 */
	public BillingService billingService;

	/**
	 * True when either team is a known club whose showInToday is set. Unknown team ids count as
	 * not shown.
	 */
	public boolean showMatchInToday(Match m) {
        int idA = m.getTeamAid();
        int idB = m.getTeamBid();
		return
		(clubs.containsKey(idA) && clubs.get(idA).showInToday()) ||
		(clubs.containsKey(idB) && clubs.get(idB).showInToday());
	}

	public boolean showCompetitionInToday(int competition) {
        boolean showInToday = false;

        // -1 is treated as no competition and always returns false.
        if(competition == -1) showInToday = false;
        else
        {
            // Reparses the catalogue if it is missing before the search below.
            if(competitions == null)
            {
                fillCompetitionsAndClubs();
            }

            // check if we've already calculated this before
            if (competitionsInToday.containsKey(competition))
            {
                showInToday = competitionsInToday.get(competition);
            } else
            {
                // Linear search by id. An id not in the catalogue returns false and is not
                // memoised, so it is searched again on each call.
                for (Competition c : competitions)
                {
                    if (c.getId() == competition)
                    {
                        showInToday = c.showInToday();
                        competitionsInToday.put(competition, showInToday);
                        break;
                    }
                }
            }
        }

        return showInToday;
	}
}
