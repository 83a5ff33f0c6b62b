/*
 * Callback with one method for a request's success and one for its failure.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.data

interface BettingSwitchTogglingListener {
    fun onRequestSucceed()

    fun onRequestFailed()
}
