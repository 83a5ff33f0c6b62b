/*
 * Turns match events into timeline text and drawable ids: minutes with stoppage time, player names
 * from FormationPlayers, labels and icons. Each function that takes an Event? returns an empty
 * string, false or a transparent shape when the event is null. Flags are tested in a fixed order,
 * so the first matching case wins.
 */
package nl.vi.extensions

import nl.vi.R
import nl.vi.model.match_v2.event.Event
import nl.vi.shared.repositories.FormationPlayers

/**
 * Stage types 1 to 4 cap at 45, 90, 105 and 120, and stoppage time is added past the cap, so stage
 * 2 with rawMinute 93 gives "90'+3".
 */
fun Event?.toFormattedMinute(): String {
    var minute: String? = ""
    if (this == null) return ""
    when (stageType) {
        1 -> if (rawMinute <= 45) minute = this.minute else minute = "45'+${rawMinute - 45}"
        2 -> if (rawMinute <= 90) minute = this.minute else minute = "90'+${rawMinute - 90}"
        3 -> if (rawMinute <= 105) minute =  this.minute else minute = "105'+${rawMinute - 105}"
        4 -> if (rawMinute <= 120) minute = this.minute else minute = "120'+${rawMinute - 120}"
        else -> when { isPenaltyShootout -> minute = ""
            // For other stage types a shootout is empty; otherwise rawMinute 122 gives "120'+2",
            // while exactly 120 or 90 keeps the minute text.
            rawMinute >= 120 -> minute = if (rawMinute == 120) { this.minute } else { "120'+${rawMinute - 120}" }
            rawMinute >= 90 -> minute = if (rawMinute == 90) { this.minute } else { "90'+${rawMinute - 90}" }
            else -> minute =  this.minute
        }
    }
    return minute ?: ""
}

/**
 * Shootouts show the penalty score. Otherwise a live match uses toFormattedMinute and any other
 * match uses the minute text; the stage table below runs only when there is no match or that text
 * is null.
 */
fun Event?.formatMatchEventTime(): String {
    var minute: String = ""
    if (this == null) return minute
    var eventMinute: String? = null
    if (isPenaltyShootout) {
        eventMinute = penaltyScore
    }
    else {
        match?.let { eventMin ->
            eventMinute = if (eventMin.isLive()) {
                toFormattedMinute()
            } else {
                this.minute
            }
        }
        if (eventMinute == null) {
            // Unlike toFormattedMinute, an unknown stage type gives an empty string here.
            when (stageType) {
                1 -> if (rawMinute > 45) eventMinute = "45'+${rawMinute - 45}" else eventMinute = this.minute
                2 -> if (rawMinute > 90) eventMinute = "90'+${rawMinute - 90}" else eventMinute = this.minute
                3 -> if (rawMinute > 105) eventMinute = "105'+${rawMinute - 105}" else eventMinute = this.minute
                4 -> if (rawMinute > 120) eventMinute = "120'+${rawMinute - 120}" else eventMinute = this.minute
                else -> eventMinute = ""
            }
        }
    }
    return eventMinute ?: minute
}

/**
 * The test is strictly greater, so 3 events with value 3 gives false.
 */
fun List<Event>.listSizeIsGreaterThen(value: Int): Boolean {
    return this.size > value
}

fun Event?.getSpecialText(): String {
    if (this == null) return ""
    return when {
        // Own goal is tested first, so it wins when both flags are set.
        isOwnGoal -> getAppString(R.string.match_timeline_own_goal_label_standalone)
        isPenaltyGoal -> getAppString(R.string.match_timeline_pen_goal_label_standalone)
        else -> ""
    } ?: ""
}

fun Event?.getTitle(): String {
    return if (this != null) {
        FormationPlayers.getPlayer(playerId) ?: ""
    } else ""
}

/**
 * A missing player or name gives an empty string.
 */
fun Event?.substitutionInName() =
    if (this != null) FormationPlayers.getPlayerInstance(ingoingPlayerId)?.name ?: ""
    else ""

fun Event?.substitutionOutName() =
    if (this != null) FormationPlayers.getPlayerInstance(outgoingPlayerId)?.name ?: ""
    else ""

fun Event?.playerName() =
    if (this != null) FormationPlayers.getPlayer(playerId) ?: "" else ""

/**
 * A disapproved penalty goal wins over a scored one, and any missed penalty gets the missed icon
 * before a shootout hit is checked.
 */
fun Event?.retrievePenaltyIcon() = this?.run {
    if (isGoalRelated && isPenaltyGoalDisapproved) R.drawable.ic_cancelled_penalty_var
    else if (isGoalRelated && isPenaltyGoal) R.drawable.icn_matchevent_pen_goal
    else if ((isGoalRelated && isPenaltyMissed) || isPenaltyMissed || (isPenaltyShootout && isMissed)) R.drawable.icn_matchevent_pen_missed
    else if (isPenaltyShootout && !isMissed) {
        if (isScored) R.drawable.icn_penalty_hit else R.drawable.shape_transparant
    } else R.drawable.shape_transparant
} ?: R.drawable.shape_transparant

fun Event?.retrieveGoalIcon() =
    if (this != null) {
        // Disapproved variants are tested first; an event that matches no goal flag gets a blank
        // icon rather than the transparent shape.
        when {
            isOwnGoalDisapproved -> R.drawable.ic_cancelled_own_goal_var
            isGoalDisapproved -> R.drawable.ic_cancelled_goal_var
            isGoal -> R.drawable.icn_matchevent_goal
            isOwnGoal -> R.drawable.ic_own_goal
            else -> R.drawable.ic_blank_icon
        }
    } else R.drawable.shape_transparant

/**
 * The valid-card icons need disapproved to be false; otherwise the specific disapproved flags pick
 * the cancelled icon.
 */
fun Event?.retrieveCardIcon() = this?.run {
    if (isYellow && !disapproved) R.drawable.icn_matchevent_yellow
    else if (isRed && !disapproved) R.drawable.icn_matchevent_red
    else if (isYellowDisapproved) R.drawable.ic_cancelled_yellow_card_var
    else if (isSecondYellow && !disapproved) R.drawable.icn_matchevent_2nd_yellow
    else if (isRedDisapproved) R.drawable.ic_cancelled_red_card_var
    else if (isSecondYellowDisapproved) R.drawable.ic_cancelled_second_yellow_card_var
    else R.drawable.shape_transparant
} ?: R.drawable.shape_transparant

/**
 * Besides a named assist on a goal that is not an own goal, every case that getAssistPlayerName
 * gives a fixed label also returns true.
 */
fun Event?.mustDisplayAssistPLayer(): Boolean {
    if (this == null) return false
    val players = formationPlayers
    val hasAssistPlayer = FormationPlayers.getPlayer(assistId).isNotBlank()

    return (hasAssistPlayer && !isOwnGoal)
        || isGoalDisapproved
        || isYellowDisapproved
        || isPenaltyGoalDisapproved
        || isSecondYellowDisapproved
        || isRedDisapproved
        || isPenaltyGoal
        || isOwnGoal
}

/**
 * Rejected, withdrawn, penalty and own-goal events get fixed labels; any other event shows the
 * assist player's name in parentheses.
 */
fun Event?.getAssistPlayerName(): String {
    if (this == null) return ""
    return if (isGoalDisapproved || isPenaltyGoalDisapproved) {
        getAppString(R.string.text_match_timeline_rejected)
    } else if ((isYellowDisapproved || isSecondYellowDisapproved) || isRedDisapproved) {
        getAppString(R.string.text_match_timeline_withdrawn)
    } else if (isPenaltyGoal) {
        getAppString(R.string.text_match_timeline_penalty)
    } else if (isOwnGoal) {
        getAppString(R.string.text_match_timelime_own_goal)
    } else {
        formationPlayers
        "(${ FormationPlayers.getPlayer(assistId)})"
    } ?: ""
}
