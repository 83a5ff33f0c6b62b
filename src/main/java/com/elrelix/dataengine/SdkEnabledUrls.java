/*
 * Keeps a list of stream URLs that callers read by index or search by value, either from a fixed
 * built-in array or from an eight-slot array filled from a downloaded XML document. initSdkUrls
 * picks the mode, and in XML mode it starts a thread that allocates the array and calls
 * ParsePopulateStreams. ParsePopulateStreams collects the text of each "link" element with the
 * nested SAX handler and then replaces the array. All state is static, so the getters return
 * whatever the loader thread has stored so far.
 */
package com.elrelix.dataengine;

import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class SdkEnabledUrls {

	public static final String our_DevId = "STREAMING_API_ID_VAL";
	
	/**
	 * Number of slots in the XML-mode list; ParsePopulateStreams always stores exactly this many
	 * entries.
	 */
	private static final int EnabledUrlsCount = 8;
	static SdkEnabledUrls obj_SdkEnabledUrls = null;
	/**
	 * Written by the loader thread and read by callers on other threads; it stays null until XML
	 * mode first starts loading.
	 */
	private static volatile String[] xmlUrls = null;
	/**
	 * True reads the built-in array and false reads xmlUrls; it starts true, so lookups before
	 * initSdkUrls use the built-in array.
	 */
	private static boolean  urlModeFxUrl=true;
	private static final String[] urls_sdkEnabled = {
		"http://www.radioveronica.nl/player/veronicaviradio.pls"
	};
	
	
	/**
	 * The instance holds no state of its own, because every list and flag is static.
	 */
	public static SdkEnabledUrls getUrlsDataObj()
	{
		if(obj_SdkEnabledUrls == null)
			obj_SdkEnabledUrls = new SdkEnabledUrls();
		
		return obj_SdkEnabledUrls;
	}
	
	private SdkEnabledUrls()
	{
		
	}
	
	/**
	 * Returns "" when pos is out of range or the XML slot is still null; for example, with one
	 * built-in entry, pos 0 returns it and pos 1 returns "".
	 */
	public String get_sdkUrlEnabled(int pos)
	{
		String url = "";
		try {
			
			if(urlModeFxUrl && urls_sdkEnabled != null && (urls_sdkEnabled.length > pos) && (pos >= 0))
				url = urls_sdkEnabled[pos];
			else
				if(!urlModeFxUrl && xmlUrls != null && xmlUrls.length > pos && pos >= 0 && xmlUrls[pos] != null)
					url = xmlUrls[pos];

		
		} catch (Exception e) {
			MyDebug.e(e);
			url = "";
		}
		return url;
	}
	
	/**
	 * Returns the index of url in the active list, or -1 when there is no match, no list or the
	 * comparison throws.
	 */
	public int get_UrlPosition(String url)
	{
		try {
			if(urlModeFxUrl && urls_sdkEnabled != null && urls_sdkEnabled.length>0){
				for(int i = 0; i < urls_sdkEnabled.length; i++)
					if(urls_sdkEnabled[i].equals(url))
						return i;
			}else{
					// While parsing is unfinished the slots are null, so equals throws and the
					// catch returns -1.
					if(!urlModeFxUrl && xmlUrls != null && xmlUrls.length > 0){
						for(int j = 0; j < xmlUrls.length; j++)
							if(xmlUrls[j].equals(url))
								return j;
					}
			}
				
				return -1;
				
		} catch (Exception e) {
			MyDebug.e(e);
		}
		
		return -1;
	}
	
	/**
	 * Stores results only when xmlUrls is already non-null, which initSdkUrls ensures before
	 * calling.
	 */
	static  void ParsePopulateStreams(String StreamUrl)
	{
		try {
			MyDebug.i("xml Parser", "parseStreams with url [" + StreamUrl + "]");
			
			skdUrlParser objParser = new skdUrlParser();
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Namespace awareness makes SAX fill in localName, which the handler compares with
			// "link".
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();
	        URL url = new URL(StreamUrl);
	        URLConnection c = url.openConnection();
	       
	        InputStream in = c.getInputStream();
	        // The stream is closed even when parsing throws.
	        try {
	        	sp.parse(new InputSource(in), objParser );
	        } finally {
	        	in.close();
	        }

			// The list is built whole and assigned in one write; three links, for example, fill
			// slots 0 to 2 and leave "" in slots 3 to 7.
			if (xmlUrls != null && objParser.Urls != null) {
				String[] filled = new String[EnabledUrlsCount];
				for (int i = 0; i < EnabledUrlsCount; i++) {
					filled[i] = objParser.Urls.size() > i ? objParser
							.Urls.elementAt(i) : "";
				}
				xmlUrls = filled;
			}
		} catch (Exception e) {
				// On failure xmlUrls keeps its all-null slots, so a later XML-mode start retries
				// the load.
				MyDebug.e(e);
		}
	}
	
	static class skdUrlParser extends DefaultHandler {
	
		/**
		 * Collects the text seen since the most recent start tag.
		 */
		String ValueOfTag = "";
		public Vector<String> Urls = new Vector<String >();
	
		// External entities in the downloaded XML are never resolved
		@Override
		public InputSource resolveEntity(String publicId, String systemId) {
			return new InputSource(new StringReader(""));
		}
	
		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			try {
				// One element's text can arrive in several chunks, so each chunk is trimmed and
				// appended, and whitespace-only chunks are dropped.
				String val = "" + new String(ch, start, length);
				val = val.trim();
				if ( val != null && !val.equals("") )
					ValueOfTag = ValueOfTag + val;
			} catch (Exception e) {
				MyDebug.e(e);
			}
		}
	
		
		@Override
		public void startElement(String uri, String localName, String name,
				Attributes attributes) throws SAXException {
			// The reset keeps text from earlier elements out of the next link value.
			ValueOfTag = "";
	
			if ( localName != null )
				if(localName.equals("link"))
				{
				}
		}
		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			if ( localName != null )
				if ( localName.equals("link") ) {
					MyDebug.i("", "UrlFound [" + ValueOfTag + "]");
					if(Urls != null && ValueOfTag != null)
						Urls.add( ValueOfTag.trim() );
				}
		}

		@Override
		public void endDocument() throws SAXException {
		}
	}
	
	/**
	 * Returns before any XML load finishes, because the download runs on its own thread.
	 */
	public static void initSdkUrls(final boolean FxurlMode, final String urlXmlLocation )
	{
		try {
		
			if(FxurlMode){
			
					urlModeFxUrl=true;
	
			}else{
				
					urlModeFxUrl=false;
				
					// Load the url list from the xml in the background, unless it is already loaded
					Runnable initUrl = new Runnable() {
					
					@Override
					public void run() {
						// The list counts as loaded only when it has all eight slots and slot 0
						// holds something other than null or the text "null".
						if(xmlUrls != null && xmlUrls.length >= EnabledUrlsCount && xmlUrls[0] != null && !xmlUrls[0].equals("null"))
						{
							MyDebug.i( "Populate urls", "Urls already exists so no need to populate them.. count [" + xmlUrls.length + "]" );
							for (int c = 0; c < xmlUrls.length; c++) {
								MyDebug.i("", "xmlUrls [" + c + "] = [" + xmlUrls[c] + "]" );
							}
						}	
						else
						{
							MyDebug.i("Populate urls", "from urlXmlLocation[" + urlXmlLocation + "]" );
							// This allocation must come first, because ParsePopulateStreams
							// ignores results while xmlUrls is null.
							xmlUrls = new String[EnabledUrlsCount];
							ParsePopulateStreams( urlXmlLocation );
						}
					}
				};
				
				new Thread(initUrl).start();
		
			}
			
		} catch (Exception e) {
			MyDebug.e(e);
		}
	}

	
}
