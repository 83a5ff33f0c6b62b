/*
 * A second no-op callback object whose invocation does nothing.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

internal object ProMyInterestEmptyCallbackSecond : () -> Unit {
    override fun invoke() = Unit
}
