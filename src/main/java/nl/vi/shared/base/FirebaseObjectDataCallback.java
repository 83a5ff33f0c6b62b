package nl.vi.shared.base;

public interface FirebaseObjectDataCallback<T> {

    /**
     * The object at first read and again on every change.
     */
    void onChildAddedChanged(T item);

    void onDataNotAvailable(Throwable throwable);
}
