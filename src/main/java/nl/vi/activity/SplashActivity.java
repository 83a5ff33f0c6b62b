/*
 * Shows a splash screen for three seconds and then opens NewsListActivity, starting the news fetch
 * service at the same time. The splash shows the image that an earlier run saved in the private
 * file "splash.drawable", and it wires that image to the click URL and log URL saved in the same
 * run. Meanwhile ImageLoader downloads a replacement in the background, and loadCachedSplashImage
 * reads it on the next launch. The loader and the activity share the static deleteCache flag,
 * which onDestroy uses to remove the cached image. onResume rebuilds the timer, and onPause or a
 * tap on the image cancels it.
 */
package nl.vi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import nl.vi.R;
import nl.vi.Settings;
import nl.vi.ads.AdLoader;
import nl.vi.c2dm.C2DMHelper;
import nl.vi.service.FetchNewsService;
import nl.vi.util.Debug;
import nl.vi.util.Utils;
import nl.vi.util.LocalServer;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class SplashActivity extends FragmentActivity implements
        LoaderManager.LoaderCallbacks<Void> {

    private ImageView splashImage;

    private Timer timer;

    private TimerTask task;

    private static boolean deleteCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On tablets the orientation follows the sensor; on other devices this method leaves the
        // orientation unchanged.
        if (Utils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        setContentView(R.layout.splash_layout);

        // start service to fetch news in background
        startService(new Intent(this, FetchNewsService.class));

        // This must be assigned before loadCachedSplashImage runs, because that method decodes
        // into this view and attaches the click listener to it.
        splashImage = (ImageView)findViewById(R.id.splash_image_view);

        // load a previous cached image if available
        loadCachedSplashImage();

        // download a new splash image
        downloadNewSplashImage();

        SharedPreferences prefs = Settings.getInstance(this).getPrefs();
        // The block runs only while an old registration id is stored; removing the key afterwards
        // makes later launches skip it.
        if (prefs.contains("c2dm_registration_id")) {
            // Send alert settings to server
            C2DMHelper.sendAlertSettingsToServer(this);

            // Unregister the old C2DM registration from the server and forget it
            C2DMHelper.unregisterFromServer(prefs.getString("c2dm_registration_id", ""));
            prefs.edit().remove("c2dm_registration_id").commit();
        }
    }

    /**
     * Does nothing when no image was saved, so the layout's default splash is shown. Any exception
     * while opening, decoding or wiring the image is caught and logged, so the timer still moves
     * on to the news list.
     */
    private void loadCachedSplashImage() {
        File file = getFileStreamPath("splash.drawable");
        if (file.exists()) {
            // The white background is applied only when a cached image exists.
            findViewById(R.id.splashContainer).setBackgroundColor(Color.WHITE);

            try {
                FileInputStream fis = openFileInput("splash.drawable");
                try {
                    splashImage.setImageBitmap(BitmapFactory.decodeStream(fis));
                } finally {
                    fis.close();
                }
                // The loader writes splash_url only after storing the image successfully, so this
                // target belongs to the image shown here.
                final String url = Settings.getInstance(SplashActivity.this).getPrefs().getString("splash_url", null);
                if (url != null) {
                    splashImage.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Stops the automatic jump to the news list so it does not open over
                            // the browser; when the user comes back, onResume schedules a fresh
                            // three-second timer.
                            if (timer != null) {
                                timer.cancel();
                            }
                            Intent i = new Intent(SplashActivity.this, BrowserActivity.class);
                            i.putExtra("url", url);
                            startActivity(i);
                        }
                    });
                }

                final String logUrl = Settings.getInstance(SplashActivity.this).getPrefs().getString("splash_log_url", null);
                if (logUrl != null) {
                    // Sends the log request off the main thread, and the response and any error
                    // are discarded, so logging cannot delay or break the splash.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            try {
                                HttpClient httpClient = new DefaultHttpClient();
                                HttpGet request = new HttpGet(LocalServer.url(logUrl));
                                httpClient.execute(request);
                            } catch (Exception e) {
                                // ignored
                            }
                            return null;
                        }
                    }.execute();
                }

            } catch (Exception e) {
                Debug.print("Error decoding cached splash image", e);
            }
        }
    }

    private void downloadNewSplashImage() {
        // With id 0, an existing loader is reused, for example after a configuration change;
        // otherwise onCreateLoader builds a new ImageLoader.
        getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This session is paired with onEndSession in onStop.
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cancelling the previous timer and task first means repeated resumes never leave two
        // pending launches of the news list.
        if (timer != null) {
            timer.cancel();
        }

        if (task != null) {
            task.cancel();
        }

        // The timer runs as a daemon thread, so it does not keep the process alive.
        timer = new Timer(true);
        task = new TimerTask() {
            @Override
            public void run() {

                // The TimerTask runs on the timer's thread, so the activity calls are posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(SplashActivity.this, NewsListActivity.class));
                        // Finishing removes the splash from the back stack, so pressing back from
                        // the news list does not return here.
                        finish();
                    }
                });
            }
        };
        // The delay is 3000 ms, counted from each resume, so a pause followed by a resume restarts
        // the full three seconds.
        timer.schedule(task, 3000l);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The news list is not opened while the splash is paused; onResume schedules it again.
        if(timer != null) {
            timer.cancel();
        }
        if(task != null) {
            task.cancel();
        }
    }

    @Override
	public void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();

        splashImage = null;

        // The loader sets deleteCache from its background thread when the ad reports an error or
        // has no image. The cached image is then removed here, so the next launch shows the
        // default splash. Resetting the flag in finally means each setting of the flag deletes the
        // file at most once.
        if (deleteCache) {
            try {
                File file = getFileStreamPath("splash.drawable");
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                // Ignored
            } finally {
                deleteCache = false;
            }
        }
    }

    @Override
    public Loader<Void> onCreateLoader(int id, Bundle args) {
        // The ad URL for the splash spot; ImageLoader resolves it into an image URL, a click URL
        // and a log URL.
        String url = AdLoader.getUrl(SplashActivity.this, AdLoader.Spot.SPLASH);
        return new ImageLoader(SplashActivity.this, url);
    }

    /**
     * The loader returns nothing; its effects are the stored file and preferences, which are used
     * on the next launch.
     */
    @Override
    public void onLoadFinished(Loader<Void> loader, Void params) {
        // ignored
    }

    @Override
    public void onLoaderReset(Loader<Void> loader) {
        // ignored
    }

    /**
     * Produces no result, only side effects: the file "splash.drawable", the preference keys
     * splash_url and splash_log_url, and the deleteCache flag. When from returns null, none of
     * these change.
     */
    public static class ImageLoader extends AsyncTaskLoader<Void> {

        private String url;
        private Context context;

        public ImageLoader(Context context, String url) {
            super(context);
            this.url = url;
            this.context = context;
        }

        @Override
        protected void onStartLoading() {
            super.onStartLoading();
            // Keeps no cached result, so every start of the loader downloads again.
            forceLoad();
        }

        @Override
        public Void loadInBackground() {
            AdLoader.GosellAd gosellAd = AdLoader.GosellAd.from(url);
            if(gosellAd != null) {
                if (gosellAd.hasError()) {
                    // After an error only the deletion is requested; the image file and both
                    // preference keys are left as they are.
                    deleteCache = true;
                } else {
                    if (gosellAd.getImage() != null) {
                        File tmp = getContext().getFileStreamPath("splash.drawable.tmp");
                        try {
                            DefaultHttpClient client = new DefaultHttpClient();
                            HttpGet get = new HttpGet(LocalServer.url(gosellAd.getImage()));
                            HttpResponse resp = client.execute(get);
                            // Any status other than 200 returns before any file or preference is
                            // touched. This also skips the splash_log_url update further down.
                            if (resp.getStatusLine().getStatusCode() != 200) {
                                return null;
                            }
                            HttpEntity entity = resp.getEntity();

                            InputStream is = entity.getContent();
                            // The image is written to a temporary file that replaces the previous
                            // one only when complete. The new image is shown on the next launch,
                            // not this one.
                            try {
                                // MODE_PRIVATE overwrites a temporary file left over from an
                                // earlier failed run.
                                FileOutputStream fos = getContext().openFileOutput("splash.drawable.tmp", Context.MODE_PRIVATE);
                                try {
                                    Utils.copyStream(is, fos);
                                } finally {
                                    fos.close();
                                }
                            } finally {
                                is.close();
                            }
                            // The rename replaces the cached image only after the copy has
                            // finished, so a partial download never becomes the splash. If the
                            // rename fails, the exception reaches the catch, which deletes the
                            // temporary file.
                            if (!tmp.renameTo(getContext().getFileStreamPath("splash.drawable"))) {
                                throw new IOException("Could not store splash image");
                            }

                            // The click URL is written only after the image has been stored, so it
                            // matches the file on disk.
                            if (gosellAd.getUrl() != null) {
                                Settings.getInstance(context).getPrefs().edit().putString("splash_url", gosellAd.getUrl()).commit();
                            } else {
                                Settings.getInstance(context).getPrefs().edit().remove("splash_url").commit();
                            }

                        } catch (Exception e) {
                            // the previously cached image is kept
                            tmp.delete();
                            Debug.print("Error downloading splash image", e);
                        }
                    } else {
                        // An ad without an image marks the cache for deletion, while splash_url
                        // keeps its old value.
                        deleteCache = true;
                    }

                    // Runs for ads with and without an image, but not after an error or after the
                    // early return.
                    if (gosellAd.getLogUrl() != null) {
                        Settings.getInstance(context).getPrefs().edit().putString("splash_log_url", gosellAd.getLogUrl()).commit();
                    } else {
                        Settings.getInstance(context).getPrefs().edit().remove("splash_log_url").commit();
                    }
                }
            }
            return null;
        }
    }
}
