/*
 * Models the rows of an alerts settings list: the open base class carries the shared row fields,
 * Header and SubHeader carry only a title, and MenuItem subclasses are switch rows with a fixed
 * label and either a topic number, a team or a notification event type. MenuItem keeps the
 * switch's current value in Compose state, read by isChecked() and written by isChecked(Boolean),
 * and mirrors each write into its parcelled constructor field. Labels are resolved through
 * getAppString when each row is built.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.data

import android.os.Parcelable
import androidx.compose.runtime.mutableStateOf
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import nl.vi.R
import nl.vi.application.AppUtilities
import nl.vi.compose.util.getAppString
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_CARD
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_END
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_GOAL
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_HALFTIME
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_KICKOFF
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_LINEUP
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_SUB
import nl.vi.model.team.Team

@Parcelize
open class SettingsSwitchItem(
    val checked: Boolean = false,
    val _team: Team? = null,
    val topicType: Int = -1,
    val eventType: String = "",
    val name: String = "",
    val alternateBackground: Boolean = false,
) : Parcelable, AppUtilities {

    /**
     * A data class, so two headers are equal exactly when their titles match; all other base
     * fields keep their defaults.
     */
    data class Header(val title: String) : SettingsSwitchItem(name = title)

    data class SubHeader(val title: String) : SettingsSwitchItem(name = title)

    /**
     * The base checked property is fixed at construction and is not changed when the switch
     * toggles, so callers should read isChecked() for the current value.
     */
    @Parcelize
    open class MenuItem(
        private var _checked: Boolean = false,
        private val team: Team? = null,
        private val _name: String,
        private val _eventType: String = "",
        private val _topicType: Int = -1,
        private val _alternateBackground: Boolean
    ) : SettingsSwitchItem(_checked, team, _topicType, _eventType, _name, _alternateBackground) {

        // UI state of the switch; not written to the parcel
        @IgnoredOnParcel
        private val isCheckedState = mutableStateOf(_checked)

        /**
         * Writes only the Compose state, which recomposes any switch reading it; the parcelled
         * field is left unchanged here.
         */
        private fun setChecked(boolean: Boolean) {
            isCheckedState.value = boolean
        }

        /**
         * Reads the state value, so a composable that calls this is recomposed whenever
         * isChecked(Boolean) changes it.
         */
        fun isChecked(): Boolean {
            return isCheckedState.value
        }

        /**
         * This overload acts as the setter: for example, isChecked(true) on a row built with false
         * makes isChecked() return true while the base checked still returns false.
         */
        fun isChecked(boolean: Boolean) {
            setChecked(boolean)
            // isCheckedState is left out of the parcel and rebuilt from _checked, so this write
            // keeps a toggled value across parcelling; setting only the state would restore the
            // original value.
            _checked = boolean
        }

        /**
         * Returns the same number passed to the base topicType: 0 for news, 1 for both betting and
         * pro, and -1 for team and event rows, which never set it.
         */
        fun get_topicType(): Int = _topicType
    }

    //News
    data class SettingsArticlesItem(
        private val enabled: Boolean,
        private val alternativeBackground: Boolean
    ) : MenuItem(
        _checked = enabled,
        _name = getAppString(R.string.news_label),
        _topicType = 0,
        _alternateBackground = alternativeBackground
    )

    /**
     * Betting
     * */
    data class SettingsBettingItem(
        private val enabled: Boolean,
        val alternativeBackground: Boolean
    ) : MenuItem(
        _checked = enabled,
        _name = getAppString(R.string.bets),
        _topicType = 1,
        _alternateBackground = alternativeBackground)

    /**
     * VI Pro
     * */
    data class SettingsProItem(
        private val enabled: Boolean,
        val alternativeBackground: Boolean
    ) : MenuItem(
        _checked = enabled,
        _name = getAppString(R.string.vi_pro_label),
        _topicType = 1,
        _alternateBackground = alternativeBackground
    )

    /**
     * Takes its label from team.name rather than a string resource, and leaves topicType at -1 and
     * eventType empty, so the non-null team is the only field that marks it as a team row.
     */
    data class SettingsTeamItem(
        private val enabled: Boolean,
        val team: Team,
        val alternativeBackground: Boolean,
    ) : MenuItem(
        _checked = enabled,
        team = team,
        _name = team.name,
        _alternateBackground = alternativeBackground
    )

    /**
     * Halftime
     * */
    data class SettingsHalfTimeEventItem(
        private val enabled: Boolean,
        val alternativeBackground: Boolean,
    ) : MenuItem(
        _checked = enabled,
        _name = getAppString(R.string.settings_matchalerts_halftime_label),
        _eventType = NOTIFICATION_EVENT_TYPE_HALFTIME,
        _alternateBackground = alternativeBackground
    )

    /**
     * KickOff
     * */
    data class SettingsKickOffEventItem(
        private val enabled: Boolean,
        val alternativeBackground: Boolean,
    ) : MenuItem(
        _checked = enabled,
        _name = getAppString(R.string.kick_off_label),
        _eventType = NOTIFICATION_EVENT_TYPE_KICKOFF,
        _alternateBackground = alternativeBackground
    )

    /**
     * End
     * */
    data class SettingsEndEventItem(
        private val enabled: Boolean,
        val alternativeBackground: Boolean,
    ) : MenuItem(
        _checked = enabled,
        _name = getAppString(R.string.settings_matchalerts_endtime_label),
        _eventType = NOTIFICATION_EVENT_TYPE_END,
        _alternateBackground = alternativeBackground
    )

    /**
     * Goal
     * */
    data class SettingsGoalEventItem(
        private val enabled: Boolean,
        val alternativeBackground: Boolean,
    ) : MenuItem(
        _checked = enabled,
        _name = getAppString(R.string.settings_matchalerts_goal_label),
        _eventType = NOTIFICATION_EVENT_TYPE_GOAL,
        _alternateBackground = alternativeBackground
    )

    /**
     * Card
     * */
    data class SettingsCardEventItem(
        private val enabled: Boolean,
        val alternativeBackground: Boolean
    ) : MenuItem(
        _checked = enabled,
        _name = getAppString(R.string.settings_matchalerts_card_label),
        _eventType = NOTIFICATION_EVENT_TYPE_CARD,
        _alternateBackground = alternativeBackground
    )
    /**
     * Substitution
     * */
    data class SettingsSubstitutionEventItem(
        private val enabled: Boolean,
        val alternativeBackground: Boolean,
    ) : MenuItem(
        _checked = enabled,
        _name = getAppString(R.string.settings_matchalerts_substitution_label),
        _eventType = NOTIFICATION_EVENT_TYPE_SUB,
        _alternateBackground = alternativeBackground
    )

    /**
     * LineUp
     * */
    data class SettingsLineUpEventItem(
        private val enabled: Boolean,
        val alternativeBackground: Boolean,
    ) : MenuItem(
        _checked = enabled,
        _name = getAppString(R.string.settings_matchalerts_lineup_label),
        _eventType = NOTIFICATION_EVENT_TYPE_LINEUP,
        _alternateBackground = alternativeBackground
    )
}
