/*
 * A no-op callback, usable wherever a () -> Unit is required.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

internal object ProMyInterestEmptyCallbackFirst : () -> Unit {
    override fun invoke() = Unit
}
