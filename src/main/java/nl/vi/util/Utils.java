package nl.vi.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.flurry.android.FlurryAgent;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.UUID;

import nl.vi.R;
import nl.vi.Settings;
import nl.vi.VIApplication;
import nl.vi.inapp.purchases.PurchaseDatabase;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Utils {

	public static boolean isHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}
	
	public static boolean isGingerbread() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}
	
	public static boolean isTablet(Context context) {
        // Only the XLARGE size bucket counts as a tablet; a null context gives false.
        return context != null && (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }
	
	public static boolean isInLandscape(Context context) {
		return context.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
	}
	
	/**
	 * Preforms a simple alert
	 * 
	 * @param context the context of the alert
	 * @param message the message to show on the alert
	 */
	public static void alert(Activity context, String message) {
		// The builder is prepared on the calling thread, but the dialog is created and shown on
		// the UI thread, so this may be called from a background thread.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message)
		       .setCancelable(true).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, @SuppressWarnings("unused") int id) {
		                dialog.cancel();
		           }
		       });
		    context.runOnUiThread(new Runnable() {
				public void run() {
					builder.create().show();
				}
			});
	}
	
	/**
	 * Safe way to convert a string to an int, any invalid entries will result in a 0
	 */
	public static int getInt(String string) {
		// Null, empty and unparsable input all give 0, so a real 0 cannot be told apart;
		// getInteger returns null instead.
		int value = 0;
		
		if (string != null && string.length() != 0) {
			try {
				value = Integer.parseInt(string);
			} catch (NumberFormatException err) {
				// Do nothing
			}
		}
		
		return value;
	}
	
	public static Integer getInteger(String string) {
		Integer value = null; 
		
		if (string != null && string.length() != 0) { 
			try {
				value = Integer.parseInt(string);
			} catch (NumberFormatException nfe) {
				Debug.print("Invalid int:", string);
			}
		}
		return value;
	}
	
	/**
	 * Matches itemPurchaseId against the _id column of every purchased row; cursor and database
	 * are closed on both return paths.
	 */
	public static boolean hasPurchased(Context c, String itemPurchaseId) {
		PurchaseDatabase purchaseDatabase = new PurchaseDatabase(c);
		Cursor ownedItemsCursor = purchaseDatabase.queryAllPurchasedItems();
		
		int columnIndex = ownedItemsCursor.getColumnIndex("_id");
		
		if (ownedItemsCursor.moveToFirst()) {
			do {
				String productId = ownedItemsCursor.getString(columnIndex);
				if(productId != null && productId.equals(itemPurchaseId)) {
					ownedItemsCursor.close();
					purchaseDatabase.close();
					return true;
				}
			} while(ownedItemsCursor.moveToNext());
		}
		
		ownedItemsCursor.close();
		purchaseDatabase.close();
		
		return false;
	}
	
	/**
	 * False when the activity, id or billing service is missing or billing is unsupported.
	 */
	public static boolean requestPurchase(Activity a, String purchaseId) {
		if (a == null || purchaseId == null) return false;
		
    	
    	VIApplication application = (VIApplication) a.getApplication();
    	if (application == null || application.billingService == null) return false;
    	
    	if (application.billingService.checkBillingSupported()) {
			return application.billingService.requestPurchase(purchaseId, null);
		} else {
			return false;
		}
	}

	
	
	/**
	 * Executes one single http request to the given url in the background.
	 */
	public static void doRequest(String url) {
		doRequest(url, 1, 0);
	}
	
	/**
	 * Executes a number of http requests in the background.
	 * 
	 * @param url The URL to perform the request on
	 * @param tries The amount of times the request is repeated.
	 * @param sleep The amount of time that is waited between requests.
	 */
	public static void doRequest(String url, int tries, int sleep) {
		if (url != null) {
			// Copied into finals so the anonymous task can read them.
			final int N = tries;
			final int T = sleep;
			
			new AsyncTask<String, Void, Void>() {
				@Override
				protected Void doInBackground(String... params) {
					String url = params[0];
					// Stops at the first 200 response; any other status or error moves to the next
					// try after sleep seconds. E.g. tries 3, sleep 5 sends at most 3 requests 5 s
					// apart; tries of 0 or less sends nothing.
					for (int i = 0; i < N; ++i) {
						HttpClient client = new DefaultHttpClient();
						try {
							if (i > 0) Thread.sleep(T * 1000);
							HttpGet request = new HttpGet(LocalServer.url(url));
							HttpResponse response = client.execute(request);
							if (response.getEntity() != null) response.getEntity().consumeContent();
							
							// Check if server response is valid
							StatusLine status = response.getStatusLine();
							if (response != null && status != null && status.getStatusCode() == 200) {
								break; // Break the for loop
							}
						} catch (Exception e) {
						} finally {
							client.getConnectionManager().shutdown();
						}
					}
					return null;
				}
			}.execute(url);
		}
	}
	
	/**
	 * density-independent pixels -> actual pixels
	 */
	public static int getPixels(Context c, int dp) {
		final float scale = c.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to nearest: 3 dp at density 1.5 is 4.5, giving 5 px.
		return (int) (dp * scale + 0.5f);
	}
	
	/**
	 * 
	 * Get the unique device id and writes in into the preferences. When no 
	 * id is available it will generate one and store it.
	 */
	public static String getAndroidID(Context context) {
		SharedPreferences prefs = Settings.getInstance(context).getPrefs();
		String udid;
		// Generated once and stored under udid, so later calls return the same value.
		if(prefs.contains("udid")) {
			udid = prefs.getString("udid", null);
		} else {
			udid = UUID.randomUUID().toString();
			prefs.edit().putString("udid", udid).commit();
		}
		return udid;
	}
	
	/**
	 * Check if the given needle is in the array haystack
	 * 
	 * @param haystack the array to search for needle
	 * @param needle the string to look for
	 * @return true if exact match is found inside the array
	 */
	public static boolean contains(String[] haystack, String needle) {
		// A null array or needle gives false; null entries never match.
		if (haystack == null || needle == null) return false;
		
		for (String s : haystack) {
			if (needle.equals(s)) return true;
		}
		
		return false;
	}
	
	public static void pageView(String page) {
		// Events are logged under a [PageView] prefix; a null page throws.
		FlurryAgent.logEvent("[PageView] ".concat(page));
		
		Debug.print("Debug.printng: " + page);
	}
	
	public static void pageView(String page,HashMap<String,String> params) {
		FlurryAgent.logEvent("[PageView] ".concat(page),params);
		
		Debug.print("Debug.printng: " + page + " with params.");
	}
	
	
	public static int copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
		int ret = 0;
		// Returns the total number of bytes copied; neither stream is closed here.
		byte[] buffer = new byte[1024];
		int ch = 0;
		while((ch = inputStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, ch);
			ret += ch;
		}
		return ret;
	}
	
	public static String getUserAgent(Context context) {
		if (context == null) return "";
		
		// A WebView is created only to read its default user agent, so this must run on the UI
		// thread.
		WebView w = new WebView(context);
	    WebSettings s = w.getSettings();
	    if (s == null) {
	    	w.destroy();
	    	return "";
	    }
	    
	    String ua = s.getUserAgentString();
	    w.destroy();
	    return ua.replace("/", "%20");
	}
	
	public static int getClubImageByName(Context context, String name) {
		int resId;
		if (name == null) {
			resId = R.drawable.icon_flag_unknown;
		} else {
			// Builds a name like icon_flag_zuid_afrika from Zuid-Afrika; only lowercase ë and ï
			// are replaced, before lowercasing. Unknown names fall back to the unknown flag.
			String resName = name.replace('ë','e').replace('ï','i').replace('-','_').toLowerCase();
			resId = context.getResources().getIdentifier(String.format("icon_flag_%s", resName), "drawable", "nl.vi");
			if (resId == 0) resId = R.drawable.icon_flag_unknown;
		}
		return resId;
	}
	
	public static String correctClubName(String name) {
		// Only this exact name is rewritten; any other value, including null, passes through.
		if ("Tsjechische Republiek".equals(name)) return "Tsjechië";
		return name;
	}
    
    public static String getAppVersion(Context c) {
    	// Stays empty when the package info cannot be found.
    	String versionName = "";
    	try{
    		versionName =  c.getPackageManager().
    				getPackageInfo(c.getPackageName(), 0).versionName;
    	}catch(PackageManager.NameNotFoundException e){
    	}        
        return versionName;
    }

	/**
	 * Credentials are offered only to the requested host and port; a non-200 status is returned as a response,
	 * not thrown.
	 */
	public static HttpResponse fetchGsmApiResponse(String url) throws IOException {
		// Prepare a request object
		HttpGet httpGet = new HttpGet(LocalServer.url(url));
		
		// Setup the http client to do some auth
		DefaultHttpClient httpClient = new DefaultHttpClient();
		httpClient.getCredentialsProvider().setCredentials(
				new AuthScope(httpGet.getURI().getHost(), httpGet.getURI().getPort()),
				new UsernamePasswordCredentials("USERNAME", "PASSWORD"));

		// Execute the request
		return httpClient.execute(httpGet);
	}
}
