/*
 * Lets a parent tell registered observers that its visibility changed.
 */
package nl.vi.feature.main;

public interface NestedVisibilityObservable {

    interface Observer {
        void onParentVisibilityChanged();
    }

    void registerObserver(Observer observer);

    void unregisterObserver(Observer observer);

}
