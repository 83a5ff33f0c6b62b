package nl.fenralix.datalayerlib.base;

import android.content.ContentProviderResult;
import android.content.ContentResolver;

import java.util.List;

import nl.fenralix.datalayerlib.json.annotations.Transient;

/**
 * Base for persisted objects. _id stays 0 until setDbId assigns the database row id.
 */
public abstract class AbstractSkeleton {

    @Transient
    public long _id = 0;    // id representing object id in database

    public boolean equals(Object other) {
        boolean isEqual = super.equals(other);
        if (isEqual && other instanceof AbstractSkeleton) {
            isEqual = _id == ((AbstractSkeleton) other)._id;
        }
        return isEqual;
    }

    public void setDbId(long id) {
        _id = id;
    }

    /**
     * The base version does nothing, so the names are ignored unless a subclass overrides this.
     */
    public void setSaveColumns(List<String> names) {
        // can be overriden by subclass
    }

    /**
     * Override this method to perform additional operations before saving the object in the database.
     */
    public void onBeforeSave(ContentResolver contentResolver) {
        // Override this method to perform additional operations before saving the object in the database.
    }

    /**
     * Override this method to perform additional operations after deserializing.
     */
    public void postDeserialize() {
        // Override this method to perform additional operations after deserializing.
    }

    /**
     * Override this method to perform additional operations before serializing.
     */
    public void preSerialize() {
        // Override this method to perform additional operations before serializing.
    }

    /**
     * Receives the provider result of a single save operation.
     */
    public interface SaveCallback {
        void saved(ContentProviderResult result);
    }
}
