/*
 * Downloads news feeds as XML in a background intent service, keeps the parsed items in static
 * lists per feed type, and announces start, finish and failure through broadcasts. A request
 * either fetches one article by id into a lookup map, or fetches a feed list through
 * downloadArticles, which retries the connection, pulls items one at a time from nextNewsItem,
 * moves featured items to the front of the normal feed and replaces the cached list. Media feeds
 * then go through downloadSport1Videos, which merges a second feed into the media list and sorts
 * it newest first. Callers read the results through the static getters after the broadcast
 * arrives; the video and radio lists are built lazily from the media list and reset whenever it
 * changes.
 */
package nl.vi.service;

import android.app.IntentService;
import android.content.Intent;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import nl.vi.Settings;
import nl.vi.model.NewsItem;
import nl.vi.model.RelatedNewsItem;
import nl.vi.util.Debug;
import nl.vi.util.LocalServer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class FetchNewsService extends IntentService {

	/**
	 * Size of the featured block at the head of the normal list.
	 */
	private static final int NUM_FEATURED = 3;
	/**
	 * With the tries++ <= NUM_RETRIES test, a download gets four attempts: failures at tries 0, 1
	 * and 2 wait and retry, and the failure at tries 3 gives up.
	 */
	private static final int NUM_RETRIES = 2;

	private static final int RETRY_WAIT_MS = 1000;

	/**
	 * Cached feed lists; null means not loaded yet or invalidated, and getNewsItems turns null
	 * into an empty list.
	 */
	private static ArrayList<NewsItem> normalNewsItems;
	private static ArrayList<NewsItem> clubNewsItems;
	private static ArrayList<NewsItem> mediaNewsItems;
	private static ArrayList<NewsItem> videoNewsItems;
	private static ArrayList<NewsItem> radioNewsItems;
	private static ArrayList<NewsItem> oranjeClipsNewsItems;

	/**
	 * Single articles fetched by downloadArticle, keyed by the id that was requested.
	 */
	private static HashMap<Integer, NewsItem> relatedNewsItems;

	/**
	 * Club whose news is held in clubNewsItems; passing a different club to getNewsItems drops
	 * that list.
	 */
	private static int clubId = 0;

	/**
	 * Number of featured items at the head of normalNewsItems, carried over into incremental
	 * loads.
	 */
	private static int featuredCount;

	/**
	 * The ordinal travels in the "type" intent extra, so reordering these constants changes what
	 * existing callers request.
	 */
	public enum Type {
		NORMAL, CLUBNEWS, RECENT_MEDIA, RADIO, VIDEO, ORANJE_CLIPS
	}

	public FetchNewsService() {
		super("nl.vi.FetchNewsService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// An "id" extra selects single-article mode; any other intent loads a whole feed.
		if (intent.hasExtra("id")) {
			downloadArticle(intent.getIntExtra("id", -1));
		} else {
			// An ordinal outside the enum throws ArrayIndexOutOfBoundsException here.
			final Type type = Type.values()[intent.getIntExtra("type",
					Type.NORMAL.ordinal())];
			switch (type) {
			case NORMAL:
				broadcast("nl.vi.BC_LOADING_START_NEWS_NORMAL");
				break;
			case CLUBNEWS:
				broadcast("nl.vi.BC_LOADING_START_NEWS_CLUB");
				break;
			case ORANJE_CLIPS:
				broadcast("nl.vi.BC_LOADING_START_NEWS_CLIPS");
				break;
			case RECENT_MEDIA:
			case RADIO:
			case VIDEO:
				broadcast("nl.vi.BC_LOADING_START_NEWS_MEDIA");
				break;
			}

			boolean increment = intent.getBooleanExtra("increment", false);
			String url = intent.getStringExtra("url");
			if (url == null) {
				// The default URL holds a %d feed limit and a %s timestamp that downloadArticles
				// fills in; a caller's URL for any type but CLUBNEWS needs the same two
				// placeholders.
				url = "http://news.example/Mobiel-nieuws-en-video.htm?feedlimit=%d&timestamp=%s";
			}
			downloadArticles(increment, type, url);
		}
	}

	/**
	 * Returns null when that id was never downloaded, its download failed, or free() has run.
	 */
	public static NewsItem getRelatedNewsItem(final int id) {
		return relatedNewsItems != null
				&& relatedNewsItems.containsKey(Integer.valueOf(id)) ? relatedNewsItems
				.get(Integer.valueOf(id)) : null;
	}

	/**
	 * Switching clubs drops the cached club list, so the caller gets an empty list rather than the
	 * old club's news until a new download finishes.
	 */
	public static ArrayList<NewsItem> getNewsItems(final Type type,
			final int clubId) {
		if (clubId != FetchNewsService.clubId) {
			clubNewsItems = null;
			FetchNewsService.clubId = clubId;
		}
		return getNewsItems(type);
	}

	/**
	 * Never returns null: a missing list is created empty. The returned list is the cached object
	 * itself, so later changes to it, such as the in-place merge in downloadSport1Videos, are
	 * visible to the caller.
	 */
	public static ArrayList<NewsItem> getNewsItems(final Type type) {
		switch (type) {
		case NORMAL:
			if (normalNewsItems == null) {
				normalNewsItems = new ArrayList<NewsItem>();
				featuredCount = 0;
			}
			return normalNewsItems;
		case CLUBNEWS:
			if (clubNewsItems == null) {
				clubNewsItems = new ArrayList<NewsItem>();
			}
			return clubNewsItems;
		case ORANJE_CLIPS:
			if (oranjeClipsNewsItems == null) {
				oranjeClipsNewsItems = new ArrayList<NewsItem>();
			}
			return oranjeClipsNewsItems;
		case RECENT_MEDIA:
			if (mediaNewsItems == null) {
				mediaNewsItems = new ArrayList<NewsItem>();
			}
			return mediaNewsItems;
		case RADIO:
			if (radioNewsItems == null) {
				// Radio and video lists share their NewsItem objects with the media list, so
				// setPosition overwrites the media position too. For media [VIDEO, RADIO, SPORT1,
				// RADIO], radio holds items 1 and 3 with positions 0 and 1.
				ArrayList<NewsItem> mediaItems = getNewsItems(Type.RECENT_MEDIA);
				radioNewsItems = new ArrayList<NewsItem>();
				int j = 0;
				for (int i = 0; i < mediaItems.size(); i++) {
					if (mediaItems.get(i).getType() == NewsItem.TYPE.RADIO) {
						radioNewsItems.add(mediaItems.get(i));
						radioNewsItems.get(j).setPosition(j);
						j++;
					}
				}
			}
			return radioNewsItems;
		case VIDEO:
			if (videoNewsItems == null) {
				final ArrayList<NewsItem> mediaItems = getNewsItems(Type.RECENT_MEDIA);
				videoNewsItems = new ArrayList<NewsItem>();
				int j = 0;
				for (int i = 0; i < mediaItems.size(); i++) {
					// SPORT1 items count as video.
					if (mediaItems.get(i).getType() == NewsItem.TYPE.VIDEO
							|| mediaItems.get(i).getType() == NewsItem.TYPE.SPORT1) {
						videoNewsItems.add(j, mediaItems.get(i));
						videoNewsItems.get(j).setPosition(j);
						j++;
					}
				}
			}
			return videoNewsItems;
		default:
			throw new Error("Unknown type: " + type);
		}
	}

	/**
	 * Reports the constant limit, not the featuredCount field, so a normal list of two items still
	 * gives 3.
	 */
	public static int getFeaturedCount(final Type type) {
		if (type == Type.NORMAL) {
			return NUM_FEATURED;
		} else {
			return 0;
		}
	}

	/**
	 * The item is stored under the requested id, not the id read from the XML. The finished
	 * broadcast is sent on success and failure alike; a listener tells them apart by whether
	 * getRelatedNewsItem returns null.
	 */
	private void downloadArticle(final int id) {
		final String url = String.format("http://news.example/Mobiel-nieuwsitem.htm?contentid=%d", id);
		Debug.print("Downloading single article with id:", id);
		Debug.print("Downloading single article with url:", url);

		InputStream in = null;
		try {
			final URL url0 = new URL(LocalServer.url(url));
			final URLConnection uc = url0.openConnection();
			final XmlPullParserFactory factory = XmlPullParserFactory
					.newInstance();
			final XmlPullParser p = factory.newPullParser();
			in = uc.getInputStream();
			p.setInput(in, null);

			final NewsItem newsItem = nextNewsItem(p, Type.NORMAL);
			if (newsItem != null) {
				if (relatedNewsItems == null) {
					relatedNewsItems = new HashMap<Integer, NewsItem>();
				}
				relatedNewsItems.put(id, newsItem);
				broadcast("nl.vi.BC_LOADING_NEWSITEM_FINISHED", id);
				// Returning here keeps the finished broadcast from being sent twice.
				return;
			}
		} catch (IOException e) {
			Debug.print("Error loading newsitem with id:", id, e);
		} catch (XmlPullParserException e) {
			Debug.print("Error loading newsitem with id:", id, e);
		} finally {
			if (in != null) {
				try { in.close(); } catch (IOException e) { }
			}
		}
		// Reached after an I/O or parse error, or when the response held no bericht element.
		broadcast("nl.vi.BC_LOADING_NEWSITEM_FINISHED", id);
	}

	/**
	 * Builds a fresh list and swaps it into the cache only after a successful download, so a
	 * failed load leaves the old list in place.
	 */
	private void downloadArticles(final boolean increment, final Type type,
			final String url) {

		final ArrayList<NewsItem> newsItems = new ArrayList<NewsItem>();

		String requestUrl;
		// Shadows the static field; the static value is read at the start of an incremental load
		// and written back at the end for NORMAL.
		int featuredCount;

		ArrayList<NewsItem> existingNews;
		// getNewsItems creates an empty list when none exists, so an incremental request with
		// nothing loaded becomes a full load.
		if (increment && (existingNews = getNewsItems(type)).size() > 0) {
			newsItems.addAll(existingNews);
			featuredCount = FetchNewsService.featuredCount;

			// Convert pubdate -> lastmodified
			String lastmodified = existingNews.get(existingNews.size() - 1)
					.getPubDate();
			try {
				final Calendar c = Calendar.getInstance();
				// The pubdate is stored as datum plus tijd, so it must match NEWS_MODIFIED_FORMAT;
				// one minute is subtracted (10:00 is sent as 09:59), and on a parse failure the
				// raw pubdate is sent unchanged.
				c.setTime(Settings.NEWS_MODIFIED_FORMAT.parse(lastmodified));
				c.add(Calendar.MINUTE, -1);
				lastmodified = Settings.NEWS_MODIFIED_FORMAT.format(c.getTime());
			} catch (ParseException e) {
				Debug.print("Unable to parse pubdate: " + lastmodified);
			}
			// Media asks for 20 more items, the other feeds for 10; the club URL is requested
			// unchanged and its parsed items are appended after the existing ones.
			if (type != Type.CLUBNEWS) {
				requestUrl = String
						.format(url,
								type == Type.RECENT_MEDIA ? 20
										: 10,
								lastmodified);
			} else {
				requestUrl = url;
			}
		} else {
			// A full load resets the featured count in both places and asks for 20 items with
			// timestamp "0".
			FetchNewsService.featuredCount = featuredCount = 0;
			if (type != Type.CLUBNEWS) {
				requestUrl = String.format(url, 20, "0");
			} else {
				requestUrl = url;
			}
		}

		Debug.print("News", "Downloading articles from URL:" + requestUrl);

		int tries = 0;

		do {
			InputStream in = null;
			try {
				final URL url0 = new URL(LocalServer.url(requestUrl));
				final URLConnection uc = url0.openConnection();
				final XmlPullParserFactory factory = XmlPullParserFactory
						.newInstance();
				final XmlPullParser p = factory.newPullParser();
				in = uc.getInputStream();
				p.setInput(in, null);
				NewsItem newsItem;
				// nextNewsItem returns null at the end of the document, which ends this loop.
				while ((newsItem = nextNewsItem(p, type)) != null) {
					newsItems.add(newsItem);
				}
				// Leaves the retry loop after a whole document has been read.
				break;
			} catch (final Exception e) {
				Debug.print("Error downloading articles from url:", requestUrl, e);
				if (tries++ <= NUM_RETRIES) {
					try {
						Thread.sleep(RETRY_WAIT_MS);
					} catch (final InterruptedException ie) {
					}
				} else {
					// After the last attempt no stop broadcast is sent and the cached list is left
					// as it was.
					switch (type) {
					case NORMAL:
						broadcast("nl.vi.BC_UNABLE_TO_CONNECT_NEWS_NORMAL");
						break;
					case CLUBNEWS:
						broadcast("nl.vi.BC_UNABLE_TO_CONNECT_NEWS_CLUB");
						break;
					// The clips failure also triggers the media failure broadcast because this
					// case has no break.
					case ORANJE_CLIPS:
						broadcast("nl.vi.BC_UNABLE_TO_CONNECT_NEWS_CLIPS");
						// falls through: the media listeners are notified too
					case RECENT_MEDIA:
					case VIDEO:
					case RADIO:
						broadcast("nl.vi.BC_UNABLE_TO_CONNECT_NEWS_MEDIA");
						break;
					}
					return;
				}
			} finally {
				if (in != null) {
					try { in.close(); } catch (IOException e) { }
				}
			}
		} while (true);

		// Moves up to NUM_FEATURED featured items to the front in feed order, then fills the rest
		// of the block. For [A, B*, C, D*] the first loop gives [B, D, A, C] with count 2, the
		// second loop marks A, and C is cleared, so exactly the first min(3, size) items end up
		// featured.
		switch (type) {
		case NORMAL:
			int i = 0;
			while (featuredCount < NUM_FEATURED && i < newsItems.size()) {
				if (newsItems.get(i).isFeatured()) {
					final NewsItem newsItem = newsItems.remove(i);
					newsItems.add(featuredCount++, newsItem);
				}
				i++;
			}
			while (featuredCount < NUM_FEATURED
					&& featuredCount < newsItems.size()) {
				newsItems.get(featuredCount++).setFeatured(true);
			}
			// Featured flags from the feed beyond the block are cleared.
			for (i = featuredCount; i < newsItems.size(); i++) {
				newsItems.get(i).setFeatured(false);
			}
			// Replaces the cached list; a reader still holding the old list keeps its old
			// contents.
			normalNewsItems = newsItems;
			FetchNewsService.featuredCount = featuredCount;
			break;
		case CLUBNEWS:
			clubNewsItems = newsItems;
			break;
		case ORANJE_CLIPS:
			oranjeClipsNewsItems = newsItems;
			break;
		case RECENT_MEDIA:
		case VIDEO:
		case RADIO:
			// Every media type loads into the shared media list, and the derived video and radio
			// lists are dropped so the next getNewsItems rebuilds them.
			mediaNewsItems = newsItems;
			videoNewsItems = null;
			radioNewsItems = null;
			break;
		}

		// Set positions
		for (int i = 0; i < newsItems.size(); i++) {
			newsItems.get(i).setPosition(i);
		}

		switch (type) {
		case NORMAL:
			broadcast("nl.vi.BC_LOADING_STOP_NEWS_NORMAL");
			break;
		case CLUBNEWS:
			broadcast("nl.vi.BC_LOADING_STOP_NEWS_CLUB");
			break;
		// Media feeds get no stop broadcast here; downloadSport1Videos sends it after merging its
		// videos.
		case VIDEO:
		case RADIO:
		case RECENT_MEDIA:
			downloadSport1Videos();
			break;
		case ORANJE_CLIPS:
			broadcast("nl.vi.BC_LOADING_STOP_NEWS_CLIPS");
			break;
		}
	}

	/**
	 * Advances the parser from its current event until one bericht element closes and returns that
	 * item, or null at END_DOCUMENT, so repeated calls walk the feed in order. Attributes are read
	 * on the start tag and child elements through nextText; contentImg and meta mark whether the
	 * parser is inside those elements.
	 */
	private NewsItem nextNewsItem(final XmlPullParser p, final Type type)
			throws XmlPullParserException, IOException {
		NewsItem newsItem = null;
		int event = p.getEventType();
		boolean contentImg = false;
		boolean meta = false;
		while (event != XmlPullParser.END_DOCUMENT) {
			try {
				if (event == XmlPullParser.START_TAG
						&& p.getName().equals("bericht")) { // Start new article
					newsItem = new NewsItem();
					contentImg = false;
					meta = false;
					String pubdate = "";
					String pubtime = "";
					final int attrcount = p.getAttributeCount();
					for (int i = 0; i < attrcount; i++) {
						final String attribute = p.getAttributeName(i);
						if (attribute.equals("id")) {
							newsItem.setId(Integer.parseInt(p
									.getAttributeValue(i)));
						} else if (attribute.equals("titel")) {
							newsItem.setTitle(p.getAttributeValue(i));
						} else if (attribute.equals("termen")) { // TS1
							final String tags = p.getAttributeValue(i);
							if (tags.indexOf("radio") != -1) {
								newsItem.setType(NewsItem.TYPE.RADIO);
							} else if (tags.indexOf("video") != -1) {
								newsItem.setType(NewsItem.TYPE.VIDEO);
							} else if (newsItem.getType() == null) {
								newsItem
										.setType(type != Type.NORMAL
												&& type != Type.CLUBNEWS
												&& type != Type.ORANJE_CLIPS ? NewsItem.TYPE.VIDEO
												: NewsItem.TYPE.ARTICLE);
							}
							// Reads the static featured count; the flag is only a hint, since
							// downloadArticles reorders and resets flags afterwards.
							if (type == Type.NORMAL
									&& featuredCount < NUM_FEATURED) {
								if (tags.indexOf("ts1") != -1) {
									newsItem.setFeatured(true);
								}
							}
						} else if (attribute.equals("lastmodified")) {
							// If lastmodified fails to parse, the item keeps the current time as
							// its date.
							final Calendar c = Calendar.getInstance();
							try {
								c.setTimeInMillis(Settings.NEWS_MODIFIED_FORMAT
										.parse(p.getAttributeValue(i))
										.getTime());
							} catch (final ParseException e) {
							}
							newsItem.setDate(c);
						} else if (attribute.equals("datum")) {
							// Dashes are dropped from datum and tijd is appended to it, forming
							// the pubdate that downloadArticles parses for incremental loads.
							pubdate = p.getAttributeValue(i).replaceAll("-", "");
						} else if (attribute.equals("tijd")) {
							pubtime = p.getAttributeValue(i);
						} else if (attribute.equals("type")) {
							final String mediatype = p.getAttributeValue(i);
							if (mediatype.indexOf("video") != -1) {
								newsItem.setType(NewsItem.TYPE.VIDEO);
							} else if (mediatype.indexOf("radio") != -1) {
								newsItem.setType(NewsItem.TYPE.RADIO);
							}
						}
					}
					newsItem.setPubDate(pubdate + pubtime);
				} else if (newsItem != null && event == XmlPullParser.END_TAG
						&& p.getName().equals("bericht")) { // End article
					// Leaves the parser on the event after the end tag, where the next call
					// resumes.
					p.next();
					return newsItem;
				} else if (newsItem != null
						&& event == XmlPullParser.START_TAG
						&& p.getName().equals("url")) { // Normal URL
					// Inside meta the url is the media link; outside it is the page for reading
					// the item.
					if (meta) { // Item has sub items for multiple media options
						newsItem.setMediaUrl(p.nextText());
					} else { // URL is for reading item
						newsItem.setUrl(p.nextText());
					}
				} else if (newsItem != null
						&& event == XmlPullParser.START_TAG
						&& p.getName().equals("img_iphone4")) { // Normal
																// iPhone large
																// image
					newsItem.setImageUrl(p.nextText());
				} else if (newsItem != null
						&& event == XmlPullParser.START_TAG
						&& p.getName().equals("meta")) { // Multiple media
															// options
					meta = true;
				} else if (newsItem != null
						&& event == XmlPullParser.START_TAG
						&& p.getName().equals("img_iphone4_thumb")) { // Normal
																		// iPhone
																		// thumbnail
																		// image
					newsItem.setImageThumbnailUrl(p.nextText());
				} else if (newsItem != null
						&& event == XmlPullParser.START_TAG
						&& p.getName().equals("beschrijving")) { // Description
					newsItem.setDescription(p.nextText());
				} else if (newsItem != null
						&& event == XmlPullParser.START_TAG
						&& p.getName().equals("content")) { // Content
					newsItem.setContent(p.nextText());
				} else if (newsItem != null
						&& event == XmlPullParser.START_TAG
						&& p.getName().equals("contentImg")) { // Content image
																// list
					contentImg = true;
				} else if (newsItem != null
						&& event == XmlPullParser.END_TAG
						&& p.getName().equals("contentImg")) { // End image list
					contentImg = false;
				} else if (newsItem != null
						&& event == XmlPullParser.START_TAG
						&& p.getName().equals("meta")) { // Start sub items
					meta = true;
				} else if (newsItem != null && event == XmlPullParser.END_TAG
						&& p.getName().equals("meta")) { // End sub items
					meta = false;
				} else if (contentImg && newsItem != null
						&& event == XmlPullParser.START_TAG
						&& p.getName().equals("img")) { // Add content image
					newsItem.addContentImage(p.nextText());
				} else if (event == XmlPullParser.START_TAG
						&& p.getName().equals("relatedNews")) { // Related news
																// item
					RelatedNewsItem relatedNewsItem = new RelatedNewsItem();
					// Consumes events up to the end of relatedNews; each time an id and a title
					// are both set, the pair is added and a new holder started, so one element can
					// carry several related items.
					while (!(event == XmlPullParser.END_TAG && p.getName()
							.equals("relatedNews"))) {
						if (event == XmlPullParser.START_TAG
								&& p.getName().equals("relatedTitle")) {
							relatedNewsItem.setTitle(p.nextText());
						} else if (event == XmlPullParser.START_TAG
								&& p.getName().equals("relatedId")) {
							relatedNewsItem.setId(Integer.parseInt(p.nextText
									()));
						}
						if (relatedNewsItem.getId() != 0
								&& relatedNewsItem.getTitle() != null) {
							newsItem.getRelatedNews().add(relatedNewsItem);
							relatedNewsItem = new RelatedNewsItem();
						}
						event = p.next();
					}
				}
			} catch (final XmlPullParserException e) {
				// Drop the article being parsed and go on with the next one
				Debug.print("Error downloading article:", e);
				// Malformed XML drops the item being built and parsing goes on with the next
				// event.
				newsItem = null;
			}
			event = p.next();
		}
		return null;
	}

	/**
	 * Loads a second video feed, skips videos whose title, description or content mention
	 * interviews, previews or stand-ups, swaps them in for the media list's earlier SPORT1 items
	 * and sorts the list newest first. The media stop broadcast is sent on success and after the
	 * last failed attempt alike.
	 */
	private void downloadSport1Videos() {
		final ArrayList<NewsItem> newsItems = new ArrayList<NewsItem>();
		final String url = "http://news.example/files/xmlcache/sport1.xml";
		int tries = 0;
		do {
			InputStream in = null;
			try {
				final URL url0 = new URL(LocalServer.url(url));
				final URLConnection uc = url0.openConnection();
				final XmlPullParserFactory factory = XmlPullParserFactory
						.newInstance();
				final XmlPullParser p = factory.newPullParser();
				in = uc.getInputStream();
				p.setInput(in, null);
				NewsItem newsItem = null;
				int event = p.getEventType();
				while (event != XmlPullParser.END_DOCUMENT) {
					try {
						if (event == XmlPullParser.START_TAG
								&& p.getName().equals("Video")) {
							newsItem = new NewsItem();
							newsItem.setType(NewsItem.TYPE.SPORT1);
						} else if (event == XmlPullParser.END_TAG
								&& p.getName().equals("Video")) {
							// Ignore interviews and preview videos
							final String data = (newsItem.getTitle()
									+ newsItem.getDescription() + newsItem
									.getContent()).toLowerCase();
							if (!data.contains("interview")
									&& !data.contains("voorbeschouwing")
									&& !data.contains("standup")
									&& !data.contains("stand-up")
									&& !data.contains("stand up")
									&& newsItems != null) {
								newsItems.add(newsItem);
							}
							newsItem = null;
						} else if (newsItem != null
								&& event == XmlPullParser.START_TAG
								&& p.getName().equals("url")) {
							newsItem.setMediaUrl(p.nextText());
						} else if (newsItem != null
								&& event == XmlPullParser.START_TAG
								&& p.getName().equals("format")) {
							// Only the first attribute of a format element is checked.
							if (p.getAttributeCount() > 0) {
								final String atName = p.getAttributeName(0);
								if (atName.equals("type")) {
									final String atVal = p.getAttributeValue(0);
									if (atVal.equals("image")) {
										// The single image serves as both thumbnail and full
										// image.
										final String imageUrl = p.nextText();
										newsItem.setImageThumbnailUrl(imageUrl);
										newsItem.setImageUrl(imageUrl);
									} else if (atVal.equals("iphoneHigh")) {
										// An iphoneHigh format replaces a media URL set from an
										// earlier url element; whichever comes last wins.
										newsItem.setMediaUrl(p.nextText());
									}
								}
							}
						} else if (newsItem != null
								&& event == XmlPullParser.START_TAG
								&& p.getName().equals("Title")) {
							newsItem.setTitle(p.nextText());
						} else if (newsItem != null
								&& event == XmlPullParser.START_TAG
								&& p.getName().equals("Description")) {
							final String description = p.nextText();
							newsItem.setDescription(description);
							newsItem.setContent(description);
						} else if (newsItem != null
								&& event == XmlPullParser.START_TAG
								&& p.getName().equals("PublicationDate")) {
							try {
								final String dateString = p.nextText();
								// On a parse failure the item keeps whatever date it had, and the
								// comparator sorts undated items last.
								final Date date = Settings.SPORT1_DATE_FORMAT
										.parse(dateString);
								final GregorianCalendar cal = new GregorianCalendar();
								cal.setTime(date);
								newsItem.setDate(cal);
							} catch (final Exception e) {
							}
						} else if (newsItem != null
								&& event == XmlPullParser.START_TAG
								&& "ProviderVideoId".equals(p.getName())) {
							// A non-numeric id throws NumberFormatException, which the inner catch
							// does not handle, so the whole download is retried.
							newsItem.setId(Integer.parseInt(p.nextText()));
						}
					} catch (final XmlPullParserException e) {
						// Drop the video being parsed on invalid XML
						newsItem = null;
					}
					event = p.next();
				}
				break;
			} catch (final Exception e) {
				if (tries++ <= NUM_RETRIES) {
					try {
						Thread.sleep(RETRY_WAIT_MS);
					} catch (final InterruptedException ie) {
					}
				} else {
					broadcast("nl.vi.BC_LOADING_STOP_NEWS_MEDIA");
					return;
				}
			} finally {
				if (in != null) {
					try { in.close(); } catch (IOException e) { }
				}
			}
		} while (true);
		// If free() cleared the media list meanwhile, the fetched videos are discarded.
		if (mediaNewsItems != null) {
			for (int i = mediaNewsItems.size() - 1; i >= 0; i--) {
				// Walks backwards so removals do not shift items that have not been checked yet.
				if (mediaNewsItems.get(i).getType() == NewsItem.TYPE.SPORT1) {
					mediaNewsItems.remove(i);
				}
			}
			mediaNewsItems.addAll(newsItems);
			videoNewsItems = null;
			radioNewsItems = null;
			// Collections.sort is stable, so items with equal dates keep their order.
			Collections.sort(mediaNewsItems, new MediaItemsComparator());
			for (int i = 0; i < mediaNewsItems.size(); i++) {
				mediaNewsItems.get(i).setPosition(i);
			}
		}
		broadcast("nl.vi.BC_LOADING_STOP_NEWS_MEDIA");
	}

	/**
	 * Orders newest first; null items and items without a date go last, so [undated, Monday,
	 * Tuesday] sorts to [Tuesday, Monday, undated].
	 */
	private class MediaItemsComparator implements Comparator<NewsItem> {

		@Override
		public int compare(final NewsItem lhs, final NewsItem rhs) {
			if (lhs == null || lhs.getDate() == null) {
				return rhs == null || rhs.getDate() == null ? 0 : 1;
			}
			if (rhs == null || rhs.getDate() == null) {
				return -1;
			}
			return rhs.getDate().compareTo(lhs.getDate());
		}

	}

	/**
	 * -1 means the broadcast carries no "id" extra.
	 */
	private void broadcast(final String action) {
		broadcast(action, -1);
	}

	private void broadcast(final String action, final int id) {
		final Intent intent = new Intent();
		intent.setAction(action);
		if (id != -1) {
			intent.putExtra("id", id);
		}
		sendBroadcast(intent);
	}

	/**
	 * Drops every cached list and the related-item map; getters then return fresh empty lists or
	 * null.
	 */
	public static void free() {
		normalNewsItems = null;
		clubNewsItems = null;
		mediaNewsItems = null;
		videoNewsItems = null;
		radioNewsItems = null;
		oranjeClipsNewsItems = null;
		relatedNewsItems = null;
		featuredCount = 0;
	}
}
