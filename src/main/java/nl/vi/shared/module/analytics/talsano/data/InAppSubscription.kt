package nl.vi.shared.module.analytics.talsano.data

/**
 * These are events, so SurveyModule sends them as events whichever call is used. The pro flag
 * stays unset.
 */
sealed class InAppSubscription(_action: String) :
    TalsanoEvent(_section = InAppSubscriptionEvent, _action = _action) {
    object PaywallPresented : InAppSubscription(_action = InAppSubscriptionPayWallPresentedAction)

    object InAppSubscriptionPurchaseFlowStarted :
        InAppSubscription(_action = InAppSubscriptionPurchaseStartedAction)

    object InAppSubscriptionPurchaseSucceeded :
        InAppSubscription(_action = InAppSubscriptionPurchaseSucceededAction)

    object InAppSubscriptionPurchaseFailed :
        InAppSubscription(_action = InAppSubscriptionPurchaseFailedAction)
}
