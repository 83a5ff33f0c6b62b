// Stand-in for the unserved firebase-database library: the JSON value at a location, as maps,
// lists, strings, numbers and booleans (whole numbers as Long, others as Double).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String mKey;
    private final Object mValue;

    DataSnapshot(String key, Object value) {
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    public Object getValue() {
        return mValue;
    }

    public boolean exists() {
        return mValue != null;
    }

    public DataSnapshot child(String path) {
        Object value = mValue;
        for (String part : path.split("/")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(part) : null;
        }
        String[] parts = path.split("/");
        return new DataSnapshot(parts[parts.length - 1], value);
    }

    public long getChildrenCount() {
        return mValue instanceof Map ? ((Map<?, ?>) mValue).size() : 0;
    }


    /**
     * Only a map yields children here, so a JSON array (a List value) gives none, whereas Firebase
     * walks list items under the keys "0", "1" and so on.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (mValue instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) mValue).entrySet()) {
                children.add(new DataSnapshot(String.valueOf(entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }
}
