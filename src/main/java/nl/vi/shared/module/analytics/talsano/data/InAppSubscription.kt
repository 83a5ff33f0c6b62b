package nl.vi.shared.module.analytics.talsano.data

/**
 * These are events, so SurveyModule sends them as events whichever call is used. isPro is null,
 * which leaves the pro flag unset.
 */
sealed class InAppSubscription(_action: String) :
    TalsanoEvent(event = InAppSubscriptionEvent, action = _action, isPro = null) {
    object PaywallPresented : InAppSubscription(_action = InAppSubscriptionPayWallPresentedAction)

    object InAppSubscriptionPurchaseFlowStarted :
        InAppSubscription(_action = InAppSubscriptionPurchaseStartedAction)

    object InAppSubscriptionPurchaseSucceeded :
        InAppSubscription(_action = InAppSubscriptionPurchaseSucceededAction)

    object InAppSubscriptionPurchaseFailed :
        InAppSubscription(_action = InAppSubscriptionPurchaseFailedAction)
}
