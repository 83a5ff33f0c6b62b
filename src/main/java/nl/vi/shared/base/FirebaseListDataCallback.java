package nl.vi.shared.base;

import java.util.List;

public interface FirebaseListDataCallback<T> {

    /**
     * The whole list as it is at first read.
     */
    void onDatasetLoaded(List<T> items);

    /**
     * An item added (isNewItem) or changed after the first read.
     */
    void onChildAddedChanged(T item, boolean isNewItem);

    void onChildRemoved(T item);

    void onDataNotAvailable(Throwable throwable);
}
