/*
 * Keeps a file-backed queue of SNS sync requests: endpoint creation, topic subscribe and
 * unsubscribe, and team and event subscriptions. Each request is stored as a type code plus a
 * string map, serialized to JSON with Gson. The add methods append to the queue and start
 * SnsSyncService, which then calls executeRequest again and again. executeRequest peeks the head,
 * runs it on an AsyncTask and removes it only when its handler reports success, so a failed
 * request stays at the head and is tried again. createEndPoint stores the endpoint ARN in prefs,
 * and every subscription handler reads it from there.
 */
package nl.vi.feature.sns;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.squareup.tape2.ObjectQueue;
import com.squareup.tape2.QueueFile;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import nl.vi.App;
import nl.vi.shared.util.PrefUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class SnsSyncManager {
    private static final String TAG = SnsSyncManager.class.getSimpleName();

    /**
     * These codes are written into the queue file, so changing a value would change the meaning of
     * requests already stored.
     */
    private static final int REQUEST_CREATE_END_POINT = 0;
    private static final int REQUEST_SUBSCRIBE_TOPIC = 1;
    private static final int REQUEST_UNSUBSCRIBE_FROM_TOPIC = 2;
    private static final int REQUEST_SUBSCRIBE_TEAMS = 3;
    private static final int REQUEST_SUBSCRIBE_EVENTS = 4;

    /**
     * Keys into each request's data map; they are persisted along with it.
     */
    private static final String DATA_TOKEN = "token";
    private static final String DATA_TOPIC_NAME = "topicName";
    private static final String DATA_TEAM_IDS = "teamIds";
    private static final String DATA_EVENTS = "events";

    private static final String QUEUE_FILENAME = "SnsSyncManagerQueue.2";

    /**
     * Called from AsyncTask.onPostExecute, so it runs on the main thread.
     */
    interface onRequestCompleteListener {
        void onComplete(boolean success);
    }

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static SnsSyncManager msInstance;
    private final SnsHelper mSnsHelper = new SnsHelper();
    private final PushHelper mPushHelper = new PushHelper();

    /**
     * Null if the queue file could not be opened; the add and peek paths check for this and report
     * failure or an empty queue.
     */
    private ObjectQueue<PersistentRequest> mQueue;

    public static synchronized SnsSyncManager getInstance() {
        if (msInstance == null) {
            msInstance = new SnsSyncManager();
        }
        return msInstance;
    }

    private SnsSyncManager() {
        initQueue(false);
    }

    /**
     * With recreate set, the file is deleted first, which discards every pending request; a failed
     * delete is only logged. If building the queue throws, mQueue keeps its previous value, which
     * is null on the first call.
     */
    private synchronized void initQueue(boolean recreate) {
        Gson gson = new Gson();
        File file = new File(App.getAppContext().getFilesDir(), QUEUE_FILENAME);
        if (recreate) {
            try {
                if (!file.delete()) {
                    Log.d(TAG, "Failed to delete queue file");
                }
            }catch (Exception e) {
                // ignore
            }
        }
        try {
            QueueFile qf = new QueueFile.Builder(file).build();
            mQueue = ObjectQueue.create(qf, new GsonConverter<>(gson, PersistentRequest.class));
        } catch (IOException e) {
            Log.e(TAG, "IOException : " +  e.toString());
        }
    }

    /////////////
    // adding the requests to the queue

    public void startSync() {
        // A service that is already running gets onStartCommand again, which resets its failure
        // count.
        Context context = App.getAppContext();
        if (context == null) return;

        try {
            context.startService(new Intent(context, SnsSyncService.class));
        } catch (SecurityException se) {
            // The request is already stored, so it stays queued for a later startSync.
            Log.e(TAG, "SecurityException", se);
        } catch (IllegalStateException se) {
            Log.e(TAG, "IllegalStateException", se);
        }
    }

    /**
     * Each add method wraps its argument in a one-entry map under its DATA_ key and returns
     * whether the request was stored.
     */
    boolean addCreateEndPointRequest(String token) {
        HashMap<String, String> post = new HashMap<>();
        post.put(DATA_TOKEN, token);
        return addRequest(REQUEST_CREATE_END_POINT, post);
    }

    boolean addSubscribeTopicRequest(String topicName) {
        HashMap<String, String> post = new HashMap<>();
        post.put(DATA_TOPIC_NAME, topicName);
        return addRequest(REQUEST_SUBSCRIBE_TOPIC, post);
    }

    boolean addSubscribeTeamsRequest(Set<String> teams) {
        // The data map holds only strings, so the set is flattened to a JSON array: {"12","7"}
        // becomes ["12","7"], in set iteration order.
        String teamString = jsonStringFromSet(teams);
        HashMap<String, String> post = new HashMap<>();
        post.put(DATA_TEAM_IDS, teamString);
        return addRequest(REQUEST_SUBSCRIBE_TEAMS, post);
    }

    boolean addSubscribeEventsRequest(Set<String> events) {
        String eventString = jsonStringFromSet(events);
        HashMap<String, String> post = new HashMap<>();
        post.put(DATA_EVENTS, eventString);
        return addRequest(REQUEST_SUBSCRIBE_EVENTS, post);
    }

    boolean addUnsubscribeFromTopic(String topicName) {
        HashMap<String, String> post = new HashMap<>();
        post.put(DATA_TOPIC_NAME, topicName);
        return addRequest(REQUEST_UNSUBSCRIBE_FROM_TOPIC, post);
    }

    private synchronized boolean addRequest(int requestType, HashMap<String, String> data) {
        return addRequest(requestType, data, true);
    }
    /**
     * Returns false when there is no queue or the write fails; startSync runs only after a request
     * has been stored.
     */
    private synchronized boolean addRequest(int requestType, HashMap<String, String> data, boolean executeCommand) {
        if (mQueue == null) return false;

        try {
            mQueue.add(new PersistentRequest(requestType, data));
        } catch (IOException ioex) {
            return false;
        } catch (JsonSyntaxException ex) {
            return false;
        }
        if (executeCommand) {
            startSync();
        }
        return true;
    }

    ////////////
    // executing the requests in the queue

    private synchronized PersistentRequest getNextRequest() {
        if (mQueue == null) return null;

        try {
            // Tape's peek returns null on an empty queue, and executeRequest reads that as nothing
            // to run.
            return mQueue.peek();
        } catch (IOException ioex) {
            // The converter turns unreadable JSON into an IOException, so a corrupt head entry
            // lands here.
            return recoverFromPeekFailed();
        }
    }

    /**
     * Recreates the whole file, so every pending request is lost, not only the unreadable one; a
     * peek on the new queue normally returns null.
     */
    private synchronized PersistentRequest recoverFromPeekFailed() {
        // the queue file is unreadable, start over with an empty one
        initQueue(true);
        if (mQueue == null) return null;

        try {
            return mQueue.peek();
        } catch (IOException ioex) {
            return null;
        }
    }

    /**
     * Returns false when nothing is queued, and the service then stops. Returns true when the
     * listener will be called once with the outcome.
     */
    boolean executeRequest(final onRequestCompleteListener listener) {
        final PersistentRequest request = getNextRequest();
        if (request == null) return false;

        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return executeRequestAsync(request);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                listener.onComplete(result);
            }
        }.execute();
        return true;
    }

    /**
     * A handler returns true when the request is finished, including invalid input that is dropped
     * rather than retried. Returning false leaves the request at the head. The default case leaves
     * success true, so an unknown type is removed.
     */
    private boolean executeRequestAsync(final PersistentRequest request) {
        boolean success = true;
        switch (request.requestType) {
            case REQUEST_SUBSCRIBE_EVENTS:
                success = subscribeEvents(request.data.get(DATA_EVENTS));
                break;
            case REQUEST_SUBSCRIBE_TEAMS:
                success = subscribeTeams(request.data.get(DATA_TEAM_IDS));
                break;
            case REQUEST_SUBSCRIBE_TOPIC:
                success = subscribeToTopic(request.data.get(DATA_TOPIC_NAME));
                break;
            case REQUEST_UNSUBSCRIBE_FROM_TOPIC:
                success = unsubscribeFromTopic(request.data.get(DATA_TOPIC_NAME));
                break;
            case REQUEST_CREATE_END_POINT:
                success = createEndPoint(request.data.get(DATA_TOKEN));
                break;
            default:
                Log.e(TAG, "unknown request type: " + request.requestType);
        }
        if (success) {
            // remove() takes the head, which is the request just run, because the service runs one
            // request at a time and adds only append at the tail. A failed removal counts as
            // failure.
            success = removeItemFromQueue();
        } else {
            Log.e(TAG, "event failed " + request.toString());
        }

        return success;
    }

    private synchronized boolean removeItemFromQueue() {
        try {
            mQueue.remove();
            return true;
        } catch (IOException iox) {
            String msg = iox.getMessage();
            if (msg == null) {
                msg = "unknown";
            }
            Log.e(TAG, "Failed to remove item from queue: " + msg);
        }
        return false;
    }


    /**
     * On success the ARN is stored under sns_endpoint_arn. On failure it is cleared, so until a
     * later endpoint request succeeds, subscription requests find no endpoint and are dropped.
     */
    private boolean createEndPoint(String fcmToken) {
        if (TextUtils.isEmpty(fcmToken)) {
            Log.e(TAG, "invalid input empty fcmToken");
            // An empty token counts as done, so the request is removed instead of retried.
            return true;
        }

        String endpointArn = null;
        try {
            endpointArn = mSnsHelper.createEndpoint(fcmToken);
        } catch (Exception e) {
            PrefUtils.removeStringPref("sns_endpoint_arn");
            return false;
        }
        PrefUtils.setStringPref("sns_endpoint_arn", endpointArn);
        return true;
    }

    private boolean subscribeToTopic(String topicName){
        if (TextUtils.isEmpty(topicName)) {
            Log.e(TAG, "invalid input empty topicName or subscriptionArnPrefKey or topicName"
            );
            return true;
        }

        String endpointArn = PrefUtils.getStringPref("sns_endpoint_arn", "");
        // A missing endpoint is reported as success, so the request leaves the queue.
        if (TextUtils.isEmpty(endpointArn)) {
            Log.e(TAG, "no valid endpoint found");
            return true;
        }

        try {
            mPushHelper.subscribeToTopics(topicName, endpointArn);
        } catch (Exception e) {
            // The fallback keeps the log line from being empty when the exception has no message.
            String msg = TextUtils.isEmpty(e.getMessage()) ? "unknown error" :  e.getMessage();
            Log.e(TAG, msg);
            return false;
        }
       return true;
    }

    private boolean unsubscribeFromTopic(String topicName) {
        if (TextUtils.isEmpty(topicName)) {
            Log.e(TAG, "invalid input empty subscriptionArnPrefKey or topicName");
            return true;
        }

        String endpointArn = PrefUtils.getStringPref("sns_endpoint_arn", "");
        if (TextUtils.isEmpty(endpointArn)) {
            Log.e(TAG, "no valid endpoint found");
            return true;
        }

        try {
            mPushHelper.unsubscribeFromTopics(topicName, endpointArn);
        } catch (Exception e) {
            String msg = TextUtils.isEmpty(e.getMessage()) ? "unknown error" :  e.getMessage();
            Log.e(TAG, msg);
            return false;
        }
        return true;
    }

    private boolean subscribeTeams(String teamJsonString) {
        Set<String> teamIds;
        try {
            // A parse failure returns false, so the request stays at the head.
            teamIds = setFromJsonString(teamJsonString);
        } catch (Exception e) {
            return false;
        }

        String endpointArn = PrefUtils.getStringPref("sns_endpoint_arn", "");
        if (TextUtils.isEmpty(endpointArn)) {
            Log.e(TAG, "no valid endpoint found");
            return true;
        }

        try {
            mPushHelper.subscribeTeams(teamIds, endpointArn);
        } catch (Exception e) {
            String msg = TextUtils.isEmpty(e.getMessage()) ? "unknown error" :  e.getMessage();
            Log.e(TAG, msg);
            return false;
        }
        return true;
    }

    private boolean subscribeEvents(String eventJsonString) {
        Set<String> events;
        try {
            events = setFromJsonString(eventJsonString);
        } catch (Exception e) {
            return false;
        }

        String endpointArn = PrefUtils.getStringPref("sns_endpoint_arn", "");
        // Same rule as the other handlers: with no endpoint the request is dropped.
        if (TextUtils.isEmpty(endpointArn)) {
            Log.e(TAG, "no valid endpoint found");
            return true;
        }

        try {
            mPushHelper.subscribeEvents(events, endpointArn);
        } catch (Exception e) {
            String msg = TextUtils.isEmpty(e.getMessage()) ? "unknown error" :  e.getMessage();
            Log.e(TAG, msg);
            return false;
        }
        return true;
    }


    /**
     * Duplicates collapse in the set: ["a","b","a"] gives {a,b}. Any JSONException becomes a plain
     * Exception, which the callers catch.
     */
    private Set<String> setFromJsonString(String jsonString) throws Exception {
        Set<String> set = new HashSet<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++){
                set.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            throw new Exception("invalid json");
        }
        return set;
    }


    /**
     * Inverse of setFromJsonString; an empty set gives "[]".
     */
    private String jsonStringFromSet(Set<String> set) {
        JSONArray jsonArray = new JSONArray();
        for (String str : set) {
            jsonArray.put(str);
        }
        return jsonArray.toString();
    }

    ///////////
    // helpers

    private void logEvent(String error) {
        Log.d(TAG, error);
    }

    /**
     * Gson writes the two fields by reflection, for example
     * {"requestType":1,"data":{"topicName":"x"}}, so renaming them breaks reading requests already
     * stored.
     */
    private final class PersistentRequest {
        private int requestType;
        private HashMap<String, String> data;

        PersistentRequest(int requestType, HashMap<String, String> data) {
            this.requestType = requestType;
            this.data = data;
        }

        @Override
        public String toString() {
            switch (requestType) {
                case REQUEST_CREATE_END_POINT:
                    return "requestType REQUEST_CREATE_END_POINT : " + data.toString();
                case REQUEST_SUBSCRIBE_TOPIC:
                    return "requestType REQUEST_SUBSCRIBE_TOPIC : " + data.toString();
                case REQUEST_UNSUBSCRIBE_FROM_TOPIC:
                    return "requestType REQUEST_UNSUBSCRIBE_FROM_TOPIC : " + data.toString();
                case REQUEST_SUBSCRIBE_TEAMS:
                    return "requestType REQUEST_SUBSCRIBE_TEAMS : " + data.toString();
                case REQUEST_SUBSCRIBE_EVENTS:
                    return "requestType REQUEST_SUBSCRIBE_EVENTS : " + data.toString();
                default:
                    return "requestType unknown";
            }
        }
    }

    /**
     * Bridges Tape's byte-level storage and Gson. from() rethrows Gson's parse errors as
     * IOException so getNextRequest's recovery handles corrupt entries.
     */
    private class GsonConverter<T> implements ObjectQueue.Converter<T> {

        private final Gson mGson;
        private final Class<T> mType;

        GsonConverter(Gson gson, Class<T> type) {
            mGson = gson;
            mType = type;
        }

        @Override
        public T from(byte[] bytes) throws IOException {
            InputStreamReader r = new InputStreamReader(new ByteArrayInputStream(bytes));
            try {
                return mGson.fromJson(r, mType);
            } catch (JsonSyntaxException e) {
                throw new IOException();
            } catch (JsonIOException e) {
                throw new IOException();
            }
        }

        @Override
        public void toStream(T o, OutputStream bytes) throws IOException {
            Writer w = new OutputStreamWriter(bytes);
            mGson.toJson(o, w);
            // Closing flushes the writer's buffered characters into Tape's stream; without it the
            // entry could be written incomplete.
            w.close();
        }
    }
}
