/*
 * Two marker objects, None and Matches, that tag a tab's dataObservable.
 */
package nl.vi.feature.main.mainV2.data

sealed class DataObservableType {
    object None : DataObservableType()
    object Matches : DataObservableType()
}
