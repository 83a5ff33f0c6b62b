/*
 * Holds the strings that SurivateKeyDelegate joins into Talsano names: screen keys, their
 * sections, subscription actions and the pro and native labels. Several sections share a value,
 * such as "Matches" under competition, team and MyVi, and "News" under four screens, so only the
 * key part tells those names apart.
 */
package nl.vi.shared.module.analytics.talsano.data

/**
 * These values become parts of the names sent to Talsano, so changing one changes the reported
 * name. The constant names themselves never reach the SDK.
 */
internal const val HomePageScreen = "HomePage"

/**
 * Passed as the section, not the key, of InAppSubscription events, and followed in the name by one
 * of the four actions below.
 */
internal const val InAppSubscriptionEvent = "InAppSubscription"
internal const val InAppSubscriptionPayWallPresentedAction = "Paywall Presented"
internal const val InAppSubscriptionPurchaseFailedAction = "Purchase Failed"
internal const val InAppSubscriptionPurchaseStartedAction = "Purchase Started"
internal const val InAppSubscriptionPurchaseSucceededAction = "Purchase Succeeded"

internal const val CompetitionDetailScreen = "CompetitionDetail"
internal const val CompetitionDetailMatchesSection = "Matches"
internal const val CompetitionDetailStandingSection = "Standing"
internal const val CompetitionDetailRankingSection = "Ranking"
internal const val CompetitionDetailNewsSection = "News"

internal const val ProNewsScreen = "ProNews"
internal const val RecentNewsScreen = "RecentNews"

internal const val MatchCenterScreen = "CalendarMatches"
internal const val MatchDetailScreen = "MatchDetail"
internal const val MediaListViewScreen = "MediaItems"

internal const val MediaListVideoSection = "Video"
internal const val MediaListAudioSection = "Audio"

internal const val SettingsScreen = "Settings"
internal const val MyVIScreen = "MijnVI"

internal const val TeamDetailScreen = "TeamDetail"
internal const val TeamDetailMatchesSection = "Matches"
internal const val TeamDetailNewsSection = "News"
internal const val TeamDetailSelectionSection = "Selection"

internal const val PlayerDetailScreen = "PlayerDetail"
internal const val PlayerDetailPassportSection = "Passport"
internal const val PlayerDetailCareerSection = "Career"
internal const val PlayerDetailNewsSection = "News"

/**
 * SurivateKeyDelegate appends these after the action: PRO or free for a true or false pro flag,
 * and Native or WebView for the native flag. Nothing is added when a flag is null.
 */
internal const val TalsanoArticlePro = "PRO"
internal const val TalsanoArticleNonPro = "free"
internal const val TalsanoNativeArticle = "Native"
internal const val TalsanoWebviewArticle = "WebView"

internal const val MyViMatchesSection = "Matches"
internal const val MyViNewsSection = "News"
internal const val MyViLinksSection = "Links"

internal const val MoreMenuScreen = "More"
