/*
 * Fetches an ad description for a screen position over HTTP on a background thread, parses its XML
 * into a GosellAd and hands the result to a callback on the UI thread. load builds the request URL
 * with getUrl. Its doInBackground calls GosellAd.from and requests the ad's log URL when one was
 * parsed, and onPostExecute passes the AdLoader to OnAdLoaded. GosellAd then turns the parsed
 * image and link, or its raw HTML, into page markup for the news list or a full-screen view.
 */
package nl.vi.ads;

import android.content.Context;
import android.os.AsyncTask;

import com.MASTAdView.MASTAdView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import nl.vi.Settings;
import nl.vi.util.Utils;
import nl.vi.util.LocalServer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AdLoader
{  
	/**
	 * Ad positions. Each constant's ordinal indexes Settings.Ads.GoSell.ID to pick the zone id, so
	 * the order of the constants has to line up with that array.
	 */
	public enum Spot {
		SPLASH, NEWSLIST, NEWSITEM, MEDIA, STATS, SWIPE, AMATEUR, AMATEUR_SPLASH, UPDATE
	}
	 
	public MASTAdView moceanAd;
	public GosellAd gosellAd;
	
	/**
	 * Fills the zone id for the spot, the app version and the URL-encoded user agent into a fixed
	 * template; for example SPLASH reads ID[0]. The user agent is encoded so its spaces and
	 * slashes do not break the path segments.
	 */
	public static String getUrl(Context context, Spot spot) {
		String url = String.format("http://adserver.example/pl/app/gosell3rd_api/user/YOUR_USER/password/YOUR_PASSWORD/zoneid/%d/lmode/split/rmode/static/html/1/c_android/%s/useragent/%s", 
				Settings.Ads.GoSell.ID[spot.ordinal()], 
				Utils.getAppVersion(context), 
				URLEncoder.encode(Utils.getUserAgent(context)));
		
		return url;
	}
	
	/**
	 * Runs the fetch in an AsyncTask so the network call stays off the UI thread. The callback
	 * runs on the UI thread and always receives an AdLoader, whose gosellAd is null when fetching
	 * or parsing failed or when GosellAd.from rejected the ad.
	 */
	public static void load(final Context context, final Spot spot, final OnAdLoaded callback)
	{
		final String url = getUrl(context, spot);
		
		new AsyncTask<Void, Void, AdLoader>() {

			@Override
			protected AdLoader doInBackground(Void... params) {
				AdLoader ad = new AdLoader();
				
				GosellAd gosellAd = GosellAd.from(url);
								
				ad.gosellAd = gosellAd;
				//Call the log url
				if(ad.gosellAd != null && ad.gosellAd.getLogUrl() != null) {
					// The log request is sent only for a parsed ad that carried a logurl element,
					// so nothing is requested for a null or log-less ad.
					Utils.doRequest(ad.gosellAd.getLogUrl());
				}
				return ad;
			}
			
			@Override
			protected void onPostExecute(AdLoader ad)
			{				
				callback.onAdLoaded(ad);
			}
		}.execute();
	}
	
	public interface OnAdLoaded
	{
		public void onAdLoaded(AdLoader ad);
	}
	
	/**
	 * One parsed ad: an image and destination link for image ads, or raw HTML when the type
	 * element says html, plus the log URL and an error flag.
	 */
	public static class GosellAd
	{
		/**
		 * The templates take the destination link first and the image URL second. Percent signs
		 * are doubled so String.format leaves literal percents in the CSS and the width.
		 */
		private static final String IMAGE_FULLSCREEN_HTML = "<html><head><style type=\"text/css\">html,body,a,img{ padding: 0px; margin: 0px } html{ max-width=100%% } body{ max-width=100%% }</style></head><body style=\"background-color: black;\"><a href=\"%s\"><img width=\"100%%\" src=\"%s\" /></a></body></html>";
		private static final String IMAGE_BANNER_HTML_NEWSLIST = "<html><head><style type=\"text/css\">html,body,a,img{ padding: 0px; margin: 0px } html{ max-width=100%% } body{ max-width=100%% }</style></head><body><a href=\"%s\"><img width=\"100%%\" src=\"%s\" /></a></body></html>";
		private static final String HTML_BANNER_HTML_NEWSLIST   = "<html><head><style type=\"text/css\">html,body,a,img{ padding: 0px; margin: 0px } html{ max-width=100%% } body{ max-width=100%% }</style></head><body>%s</body></html>";
		
		private String image;
		private String url;
		private String logUrl;
		private boolean isHtmlAd;
		private String html;
		private boolean hasError;
		
		/**
		 * Opens the URL as mapped by LocalServer.url and walks the XML events, copying the text of
		 * imgurl, desturl, logurl, html and type into the ad. It stops at the closing gosellAd tag
		 * or at the end of the document. Any exception during connection or parsing yields null.
		 */
		public static GosellAd from(String url) {
			GosellAd ad = new GosellAd();
			InputStream in = null;
			try {
				URL gosellAdURL = new URL(LocalServer.url(url));
				URLConnection ac = gosellAdURL.openConnection();
				
				//Get the XMLPullParser
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				XmlPullParser parser = factory.newPullParser();
				//Setup the parser
				in = ac.getInputStream();
				// A null encoding lets the parser detect the encoding from the document itself.
				parser.setInput(in, null);
				
				int eventType = parser.getEventType();
				while(eventType != XmlPullParser.END_DOCUMENT) {
					// Stopping at this end tag means anything after the ad element is ignored.
					if(eventType == XmlPullParser.END_TAG && parser.getName().equals("gosellAd")) {
						break;
					}
					else if(eventType == XmlPullParser.START_TAG && parser.getName().equals("imgurl")) {
						ad.image = parser.nextText();
					}
					else if(eventType == XmlPullParser.START_TAG && parser.getName().equals("desturl")) {
						ad.url = parser.nextText();
					}
					else if(eventType == XmlPullParser.START_TAG && parser.getName().equals("logurl")) {
						ad.logUrl = parser.nextText();
					}
					else if(eventType == XmlPullParser.START_TAG && parser.getName().equals("html")) {
						ad.html = parser.nextText();
					}
					else if(eventType == XmlPullParser.START_TAG && parser.getName().equals("type")) {
						String t = parser.nextText();
						// Only the exact text html marks an HTML ad; any other or missing type
						// leaves it an image ad.
						ad.isHtmlAd = "html".equals(t);
					}
					else if(eventType == XmlPullParser.START_TAG && parser.getName().equals("error")) {
						// The error element only sets the flag; parsing continues, and the ad can
						// still be returned by the checks below.
						ad.hasError = true;
					}
					// nextText in the branches above has already consumed the element's text and
					// end tag, so next() moves on from there.
					eventType = parser.next();
				}
			} catch (XmlPullParserException e) {
				return null;
			} catch(Exception e) {
				return null;
			} finally {
				if(in != null) {
					try { in.close(); } catch(Exception e) { }
				}
			}
			
			// An ad with both an image and a log URL is accepted for any spot. Otherwise it is
			// kept only when the request URL contains the splash zone id as text.
			if(ad.image != null && ad.logUrl != null) return ad;
			
			//Without image and log url, the ad is only kept for the splashscreen
			if(url.contains(Integer.toString(Settings.Ads.GoSell.ID[Spot.SPLASH.ordinal()]))) {
				//This was the splashscreen, return ad
				return ad;
			}
			
			//Fallthrough, invalid ad
			return null;
		}
		
		/**
		 * HTML ads embed getHtml, which is empty when no html element was parsed. Image ads wrap
		 * the image in a link to url.
		 */
		public String getNewsListHtml()
		{
			if(isHtmlAd) return String.format(HTML_BANNER_HTML_NEWSLIST, getHtml());
			else return String.format(IMAGE_BANNER_HTML_NEWSLIST, url, image);
		}
		
		/**
		 * Always uses the image template on a black background, whatever isHtmlAd says.
		 */
		public String getFullScreenHTML()
		{
			return String.format(IMAGE_FULLSCREEN_HTML, url, image);
		}
		
		public String getImage() {
			return image;
		}
		public void setImage(String image) {
			this.image = image;
		}
		public String getUrl() {
			return url;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public String getLogUrl() {
			return logUrl;
		}
		public void setLogUrl(String logUrl) {
			this.logUrl = logUrl;
		}

		public boolean isHtmlAd() {
			return isHtmlAd;
		}

		public void setHtmlAd(boolean isHtmlAd) {
			this.isHtmlAd = isHtmlAd;
		}

		private static final String CSS = "html,body,a,img{ padding: 0px; margin: 0px } html{ max-width=100%% } body{ max-width=100%% }";
		/**
		 * Returns an empty string instead of null, so String.format never inserts the word null
		 * into the page.
		 */
		public String getHtml() {
			if(html == null) return "";
			return html;
		}

		public void setHtml(String html) {
			this.html = html;
		}

		public boolean hasError() {
			return hasError;
		}
	}
}
