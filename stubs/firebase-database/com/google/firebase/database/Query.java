// Stand-in for the unserved firebase-database library: a read of a location, optionally of the
// children whose orderBy child lies between startAt and endAt. Each listener gets the value read
// once, on the main thread: value listeners the whole value, child listeners every child as added.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Query {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson().newBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String mPath;
    private final String mOrderBy;
    private final Object mStart;
    private final Object mEnd;
    private final Map<Object, Boolean> mActive = new java.util.IdentityHashMap<>();

    Query(String path, String orderBy, Object start, Object end) {
        mPath = path;
        mOrderBy = orderBy;
        mStart = start;
        mEnd = end;
    }

    String getPath() {
        return mPath;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(mPath);
    }

    public Query orderByChild(String child) {
        return new Query(mPath, child, mStart, mEnd);
    }

    public Query startAt(String value) {
        return new Query(mPath, mOrderBy, value, mEnd);
    }

    public Query startAt(double value) {
        return new Query(mPath, mOrderBy, value, mEnd);
    }

    public Query endAt(String value) {
        return new Query(mPath, mOrderBy, mStart, value);
    }

    public Query endAt(double value) {
        return new Query(mPath, mOrderBy, mStart, value);
    }

    /**
     * The location is read once and never again, unlike Firebase, where a value listener also
     * fires on every later change until it is removed.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        read(listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        read(listener);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        read(listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (mActive) {
            mActive.remove(listener);
        }
    }

    public void removeEventListener(ChildEventListener listener) {
        synchronized (mActive) {
            mActive.remove(listener);
        }
    }

    private void read(final Object listener) {
        synchronized (mActive) {
            mActive.put(listener, true);
        }
        EXECUTOR.execute(() -> {
            Object value = null;
            String error = null;
            try {
                value = filter(fetch());
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
            final Object fValue = value;
            final String fError = error;
            MAIN.post(() -> deliver(listener, fValue, fError));
        });
    }

    private void deliver(Object listener, Object value, String error) {
        synchronized (mActive) {
            if (!mActive.containsKey(listener)) return;
        }
        if (listener instanceof ValueEventListener) {
            ValueEventListener l = (ValueEventListener) listener;
            if (error != null) l.onCancelled(new DatabaseError(error));
            else l.onDataChange(new DataSnapshot(key(), value));
        } else {
            ChildEventListener l = (ChildEventListener) listener;
            if (error != null) {
                l.onCancelled(new DatabaseError(error));
                return;
            }
            String previous = null;
            for (DataSnapshot child : new DataSnapshot(key(), value).getChildren()) {
                l.onChildAdded(child, previous);
                previous = child.getKey();
            }
        }
    }

    private String key() {
        return mPath.substring(mPath.lastIndexOf('/') + 1);
    }

    private Object fetch() throws Exception {
        String server = System.getProperty(FirebaseDatabase.SERVER_PROPERTY);
        if (server == null) throw new IllegalStateException("no database server (vi.server is not set)");
        String base = server.endsWith("/") ? server : server + "/";
        Request request = new Request.Builder().url(base + mPath + ".json").build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (response.code() == 404) return null;
            if (!response.isSuccessful()) throw new IllegalStateException("HTTP " + response.code() + " for " + mPath);
            String body = response.body() != null ? response.body().string() : "null";
            return GSON.fromJson(body, Object.class);
        }
    }

    private Object filter(Object value) {
        if (mOrderBy == null || !(value instanceof Map)) return value;
        // Matching children keep the order of the server's JSON, whereas Firebase hands them on
        // sorted by the orderBy child's value, with the key breaking ties.
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get(mOrderBy) : null;
            if (inRange(child)) result.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        return result;
    }

    private boolean inRange(Object value) {
        if (value == null) return mStart == null && mEnd == null;
        return (mStart == null || compare(value, mStart) >= 0) && (mEnd == null || compare(value, mEnd) <= 0);
    }

    /**
     * A number checked against a string bound is compared as text here, while Firebase orders
     * every number before every string.
     */
    private static int compare(Object value, Object bound) {
        if (value instanceof Number && bound instanceof Number) {
            return Double.compare(((Number) value).doubleValue(), ((Number) bound).doubleValue());
        }
        return String.valueOf(value).compareTo(String.valueOf(bound));
    }
}
