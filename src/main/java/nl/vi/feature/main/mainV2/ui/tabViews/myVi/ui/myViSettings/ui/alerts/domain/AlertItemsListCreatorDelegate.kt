/*
 * Builds the ordered list of switch rows for the alerts settings screen and serves it as a
 * read-only delegated property. Each read of the delegating property rebuilds the list from
 * current state. getValue joins three sections in a fixed order: betting, then general article
 * alerts, then match-event alerts. Each section opens with a Header row. Switch states come from
 * bettingHandler and snsHandler, and labels come from getAppString.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.domain

import kotlin.reflect.KProperty
import nl.vi.application.AdsModules
import nl.vi.application.AppUtilities
import nl.vi.compose.util.authentication
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_CARD
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_END
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_GOAL
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_HALFTIME
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_KICKOFF
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_LINEUP
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_SUB
import nl.vi.core.notification.domain.ViNotification
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.data.SettingsSwitchItem
import nl.vi.shared.module.ads.age_gate.AgeGateSelection
import nl.vi.shared.module.delegate_type.ReadOnlyProperty

class AlertItemsListCreatorDelegate : ReadOnlyProperty<Any?, List<SettingsSwitchItem>>,
    ViNotification,
    AdsModules,
    AppUtilities {

    /**
     * Nothing is cached, so each access re-queries subscription, age gate, permission and topic
     * state, and a list read after a toggle reflects it.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): List<SettingsSwitchItem> {
        return buildList {
            addAll(getBettingItems())
            addAll(getArticleNotificationItems())
            addAll(getMyAlertsNotificationItems())
        }
    }

    private fun getBettingItems(): List<SettingsSwitchItem> {
        // In-app subscribers get no betting section at all, and this check runs first, so neither
        // the age gate nor the betting handler is consulted for them.
        if (authentication.hasInAppSubscription()) {
            return emptyList()
        }

        // Both conditions must hold: any age gate selection other than NO passes, and the handler
        // must ask for the toggle. If either fails, the whole section is dropped, header included.
        return if (ageGateModule.getAgeGateSelectionState() != AgeGateSelection.NO && bettingHandler.mustShowBettingEnableToggle()) {
            val isEnabled = bettingHandler.getBettingCurrentState()

            buildList {
                add(SettingsSwitchItem.Header(getAppString(nl.vi.R.string.bets)))
                add(
                    SettingsSwitchItem.SettingsBettingItem(
                        enabled = isEnabled,
                        alternativeBackground = true
                    )
                )
            }
        } else {
            emptyList()
        }
    }

    private fun getArticleNotificationItems(): List<SettingsSwitchItem> {
        return buildList {
            add(SettingsSwitchItem.Header(getAppString(nl.vi.R.string.settings_header_general)))
            // The articles and pro rows read topic indices 0 and 1. Their backgrounds alternate
            // true, false, starting from the first row under the header.
            add(
                SettingsSwitchItem.SettingsArticlesItem(
                    enabled = getSnsNotificationState(0),
                    alternativeBackground = true
                )
            )
            add(
                SettingsSwitchItem.SettingsProItem(
                    enabled = getSnsNotificationState(1),
                    alternativeBackground = false
                )
            )
        }
    }

    private fun getMyAlertsNotificationItems(): List<SettingsSwitchItem> {
        return buildList {
            add(SettingsSwitchItem.Header(getAppString(nl.vi.R.string.settings_header_my_alerts)))
            // retrieveAlertMatches returns no rows, so the match-updates subheader directly
            // follows the My Alerts header.
            addAll(retrieveAlertMatches())
            add(SettingsSwitchItem.SubHeader(getAppString(nl.vi.R.string.settings_match_updates_label)))
            // The seven event rows alternate backgrounds starting at true: lineup true, kickoff
            // false, goal true, card false, substitution true, halftime false, end true. Inserting
            // a row means flipping every row below it to keep the striping.
            add(
                SettingsSwitchItem.SettingsLineUpEventItem(
                    enabled = getSnsMatchEventTopicNotificationState(NOTIFICATION_EVENT_TYPE_LINEUP),
                    alternativeBackground = true
                )
            )
            add(
                SettingsSwitchItem.SettingsKickOffEventItem(
                    enabled = getSnsMatchEventTopicNotificationState(NOTIFICATION_EVENT_TYPE_KICKOFF),
                    alternativeBackground = false
                )
            )
            add(
                SettingsSwitchItem.SettingsGoalEventItem(
                    enabled = getSnsMatchEventTopicNotificationState(NOTIFICATION_EVENT_TYPE_GOAL),
                    alternativeBackground = true
                )
            )
            add(
                SettingsSwitchItem.SettingsCardEventItem(
                    enabled = getSnsMatchEventTopicNotificationState(NOTIFICATION_EVENT_TYPE_CARD),
                    alternativeBackground = false
                )
            )
            add(
                SettingsSwitchItem.SettingsSubstitutionEventItem(
                    enabled = getSnsMatchEventTopicNotificationState(NOTIFICATION_EVENT_TYPE_SUB),
                    alternativeBackground = true
                )
            )
            add(
                SettingsSwitchItem.SettingsHalfTimeEventItem(
                    enabled = getSnsMatchEventTopicNotificationState(NOTIFICATION_EVENT_TYPE_HALFTIME),
                    alternativeBackground = false
                )
            )
            add(
                SettingsSwitchItem.SettingsEndEventItem(
                    enabled = getSnsMatchEventTopicNotificationState(NOTIFICATION_EVENT_TYPE_END),
                    alternativeBackground = true
                )
            )
        }
    }

    private fun retrieveAlertMatches(): List<SettingsSwitchItem> {
        return emptyList()
    }

    /**
     * Without notification permission every switch reads as off, whatever topic state is stored;
     * alternativeBackground is unaffected.
     */
    private fun getSnsNotificationState(type: Int): Boolean {
        return if (snsHandler.hasNotificationPermission()) {
            snsHandler.isTopicEnabled(type)
        } else false
    }

    /**
     * Uses the same permission gate as getSnsNotificationState, but is keyed by an event-type
     * string constant instead of an integer topic index.
     */
    private fun getSnsMatchEventTopicNotificationState(event: String): Boolean {
        return if (snsHandler.hasNotificationPermission()) {
            snsHandler.isSubscribeToMatchEventTopic(event)
        } else false
    }
}
