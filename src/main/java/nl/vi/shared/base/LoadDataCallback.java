/*
 * Result of a one-shot load: the data, or the cause of failure.
 */
package nl.vi.shared.base;

public interface LoadDataCallback<T> {

    void onDataLoaded(T data);

    void onDataNotAvailable(Throwable throwable);
}
