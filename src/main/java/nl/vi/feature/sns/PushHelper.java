/*
 * Sends topic and subscription changes for a device endpoint to a backend through the Retrofit
 * PushService. Each of the four methods builds a map holding the subject (a topic, a set of events
 * or a set of teams) plus "endpoint_arn", wraps it in a PushRequest with its action string, and
 * posts it. The call runs synchronously with execute(), so it blocks the calling thread and
 * belongs on a background thread. A response outside 2xx becomes an Exception, and I/O failures
 * from execute() propagate through the same throws clause.
 */
package nl.vi.feature.sns;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import nl.vi.App;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class PushHelper {

    private static final String TAG = "PushHelper";

    private final PushService pushService;

    /**
     * The service comes from the App component graph, so App must be set up before a PushHelper is
     * built.
     */
    PushHelper() {
        pushService = App.getAppComponent().getPushService();
    }

    void subscribeToTopics(String topic, String endPointArn) throws Exception {
        Log.d(TAG, "subscribeToTopics: " + topic);

        Map<String, Object> data = new HashMap<>();
        data.put("topic", topic);
        data.put("endpoint_arn", endPointArn);

        PushRequest request = new PushRequest("topics:subscribe", data);

        final Call<ResponseBody> call = pushService.postJson(request);

        // execute() blocks until the server answers or the call fails with an IOException.
        Response<ResponseBody> response = call.execute();

        // isSuccessful() is true only for status codes 200 to 299; the body content is never
        // inspected.
        if (!response.isSuccessful()) throw new Exception("network error");
    }

    void unsubscribeFromTopics(String topic, String endPointArn) throws Exception {
        Log.d(TAG, "unsubscribeFromTopics: " + topic);

        Map<String, Object> data = new HashMap<>();
        data.put("topic", topic);
        data.put("endpoint_arn", endPointArn);

        PushRequest request = new PushRequest("topics:unsubscribe", data);

        final Call<ResponseBody> call = pushService.postJson(request);

        Response<ResponseBody> response = call.execute();

        if (!response.isSuccessful()) throw new Exception("network error");
    }

    void subscribeEvents(Set<String> events, String endPointArn) throws Exception {
        Log.d(TAG, "subscribeEvents " + events.toString());

        Map<String, Object> data = new HashMap<>();
        // The whole set passed in is sent, not a change against an earlier set.
        data.put("events", events);
        data.put("endpoint_arn", endPointArn);

        PushRequest request = new PushRequest("subscriptions:events", data);

        final Call<ResponseBody> call = pushService.postJson(request);

        Response<ResponseBody> response = call.execute();

        if (!response.isSuccessful()) throw new Exception("network error");
    }

    void subscribeTeams(Set<String> teams, String endPointArn) throws Exception {
        Log.d(TAG, "subscribeTeams: " + teams.toString());

        Map<String, Object> data = new HashMap<>();
        data.put("teams", teams);
        data.put("endpoint_arn", endPointArn);

        PushRequest request = new PushRequest("subscriptions:teams", data);

        final Call<ResponseBody> call = pushService.postJson(request);

        Response<ResponseBody> response = call.execute();

        if (!response.isSuccessful()) throw new Exception("network error");
    }
}
