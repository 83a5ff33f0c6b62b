/*
 * Keeps an in-memory table of live matches current while the service runs: a background thread
 * fetches the live-matches feed every 30 seconds, parses each match element into the shared table,
 * and broadcasts the ids it holds. Start and stop actions arrive through onStartCommand and
 * control that thread. Static getMatch and free read and clear the same table. Every access goes
 * through one lock, because the thread, the service callbacks and outside callers reach it from
 * different threads.
 */
package nl.vi.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import nl.vi.model.Match;
import nl.vi.util.Debug;
import nl.vi.util.LocalServer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class FetchLiveMatchInfoService extends Service {

    private UpdateThread updateThread;
    /**
     * Static so callers without a service reference can read it; it is null before onCreate and
     * after onDestroy, when getMatch returns null.
     */
    private static HashMap<Integer, Match> cache;
    private static final Object LOCK = new Object();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Debug.print("New service created.");
        synchronized (LOCK) {
            cache = new HashMap<>();
        }
    }

    @Override
    public void onDestroy() {
        if (updateThread != null){
            updateThread.stopRunning();
        }
        synchronized (LOCK) {
            cache = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Any action other than stop keeps the compatibility sticky mode; stop switches to not
        // sticky so the system does not restart the service for it.
        int returnVal = START_STICKY_COMPATIBILITY;

        if("nl.vi.BC_ACTION_LIVE_DETAILS_START".equals(intent.getAction())){
            startUpdates();
        } else if("nl.vi.BC_ACTION_LIVE_DETAILS_STOP".equals(intent.getAction())){

            if (updateThread != null){
                updateThread.stopRunning();
            }

            returnVal = START_NOT_STICKY;
        }

        return returnVal;
    }

    private void startUpdates(){

        // Stops any previous thread first, so one start does not leave two updaters polling; the
        // old thread exits only after its current sleep ends.
        if (updateThread != null){
            updateThread.stopRunning();
        }

        updateThread = new UpdateThread();
        updateThread.start();
    }

    public static Match getMatch(int id){

        synchronized (LOCK) {
            if (cache == null)
                return null;

            return cache.get(id);
        }
    }

    public static void free(){
        synchronized (LOCK) {
            // Clears the entries but keeps the table, so the running thread refills it on its next
            // pass.
            if (cache != null) cache.clear();
        }
    }

    class UpdateThread extends Thread {

        /**
         * Volatile so the value written by stopRunning on another thread is seen by the loop
         * check.
         */
        private volatile boolean run = true;

        public void stopRunning(){
            run = false;
        }

        @Override
        public void run() {

            String url = "http://api.globalsportsmedia.com/soccer/get_matches_live?lang=nl&minutes=yes&now_playing=yes&detailed=no";

            while (run){
                InputStream in = null;
                try {

                    Debug.print("Updating match details list");

                    URL fetchUrl = new URL(LocalServer.url(url));

                    URLConnection connection = fetchUrl.openConnection();

                    XmlPullParser parser;
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    parser = factory.newPullParser();
                    in = connection.getInputStream();
                    parser.setInput(in, null);

                    while (XmlPullParser.END_DOCUMENT != parser.getEventType()){

                        // next() runs before the checks, so the start-document event is skipped
                        // and the END_DOCUMENT test sees the event just read.
                        parser.next();

                        if (XmlPullParser.START_TAG == parser.getEventType() && "match".equals(parser.getName())){
                            Match match = new Match(parser);
                            synchronized (LOCK) {
                                // The null check covers onDestroy clearing the table while this
                                // pass is still parsing.
                                if (cache != null) cache.put(match.getId(), match);
                            }
                        }
                    }

                    Intent update = new Intent("nl.vi.BC_ACTION_LIVE_DETAILS_UPDATE");
                    ArrayList<Integer> ids;
                    synchronized (LOCK) {
                        // The keys are copied under the lock, so later puts don't change the
                        // broadcast list; ids from earlier passes stay listed because this loop
                        // never removes entries.
                        ids = cache == null ? new ArrayList<Integer>() : new ArrayList<Integer>(cache.keySet());
                    }
                    update.putIntegerArrayListExtra("match_ids", ids);
                    sendBroadcast(update);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } finally {
                    if (in != null) {
                        try { in.close(); } catch (IOException e) { }
                    }
                }

                // Waits 30 seconds after every pass, success or failure, so a stop request takes
                // effect at most one sleep later.
                SystemClock.sleep(30000);
            }

            Debug.print("I'm done. Bye!");
        }
    }
}
