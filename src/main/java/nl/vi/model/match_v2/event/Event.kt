/*
 * Event maps one match-timeline event from Gson JSON into nullable backing fields and exposes
 * non-null getters that fall back to defaults. Boolean classifiers combine eventType, compared
 * with the EventType constants, with goalType, severity, bound and disapproved. The icon,
 * pushIconResource, periodTitle and getPeriodWrapperTitle members choose drawables and strings
 * from those classifiers in a fixed branch order, so the order decides which case wins. State kept
 * outside the constructor (match, matchPeriod, stage and the shootout score text) is left out of
 * data-class equality, which isEmpty depends on.
 */
package nl.vi.model.match_v2.event

import android.graphics.drawable.Drawable
import com.google.gson.annotations.SerializedName
import nl.vi.R
import nl.vi.application.AppUtilities
import nl.vi.model.base.BaseResource
import nl.vi.model.match_v2.Match
import nl.vi.shared.repositories.FormationPlayers

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and isEmpty
 * compares against Event() built from these same defaults. A JSON null can still land in a field,
 * which is why each getter below applies its own fallback with ?:.
 */
public data class Event(
    @SerializedName("eventType") private val _eventType: Int? = 0,
    @SerializedName("bound") private val _bound: Int? = 0,
    @SerializedName("stageType") private var _stageType: Int? = 0,
    @SerializedName("minute") private val _minute: Int? = 0,
    @SerializedName("type") private val _type: Int? = 0,
    @SerializedName("scored") private val _scored: Boolean? = false,
    @SerializedName("teamId") private var _teamId: String? = "",
    @SerializedName("teamPenaltyNumber") private val _teamPenaltyNumber: Int? = 0,
    @SerializedName("playerId") private val _playerId: String? = "",
    @SerializedName("assistId") private val _assistId: String? = "",
    @SerializedName("ingoingPlayerId") private val _ingoingPlayerId: String? = "",
    @SerializedName("outgoingPlayerId") private val _outgoingPlayerId: String? = "",
    @SerializedName("disapproved") private val _disapproved: Boolean? = false,
    @SerializedName("startOfCurrentStage") var _startOfCurrentStage: Long? = 0,
    @SerializedName("goalType") private val _goalType: Int? = 0,
    @SerializedName("severity") private val _severity: Int? = -1,
) : BaseResource() {

    var match: Match? = null
    /**
     * Changed only through updateMatchPeriod, which mutates this instance in place.
     */
    var matchPeriod = 0
        private set

    var stage: Int = 1
        private set

    /**
     * Held outside the JSON and set through penaltyShootoutScoreText, so it takes no part in
     * data-class equality.
     */
    private var penalty_shoot_out_score = ""

    /**
     * A null or unlisted code, such as 0, matches no EventType constant, so every classifier is
     * false except isUnknown.
     */
    val eventType: Int
        get() = _eventType ?: 0

    val bound: Int
        get() =
            _bound ?: 0


    /**
     * The setter writes a constructor property, so calling it changes equals and hashCode.
     */
    var stageType: Int
        get() = _stageType ?: 0
        set(stage) {
            this._stageType = stage
        }

    /**
     * For example, 45 gives "45'". A missing field keeps the default 0 and gives "0'"; only an
     * explicit JSON null gives "".
     */
    val minute: String
        get() =
            _minute?.let { "${it}'" } ?: ""

    val rawMinute: Int
        get() =
            _minute ?: 0

    val type: Int
        get() = _type ?: 0

    val scored: Boolean
        get() = _scored ?: false

    val teamPenaltyNumber: Int
        get() = _teamPenaltyNumber ?: 0

    /**
     * Trimmed before use, so it also serves as the lookup key in getPlayerName.
     */
    val playerId: String
        get() = _playerId?.trim() ?: ""
    val outgoingPlayerId: String
        get() = _outgoingPlayerId?.trim() ?: ""

    val disapproved: Boolean
        get() = _disapproved ?: false

    val startOfCurrentStage: Long
        get() = _startOfCurrentStage ?: 0

    val goalType: Int
        get() = _goalType ?: 0

    /**
     * The default of -1 matches none of the severities 0, 1 or 2, so a card without severity gets
     * the transparent icon.
     */
    val severity: Int
        get() = _severity ?: -1


    fun getPlayerName(): String {
        return FormationPlayers.getPlayer(playerId)
    }

    /**
     * Going by these flags, goalType 0 is a regular goal, 1 an own goal and 2 a penalty goal. Any
     * other value leaves isGoalRelated true while all three are false.
     */
    val isOwnGoal: Boolean
        get() = (eventType == EventType.GOAL && goalType == 1)

    val isGoal: Boolean
        get() = (eventType == EventType.GOAL && goalType == 0)

    val isGoalRelated: Boolean
        get() = (eventType == EventType.GOAL)

    val isCardRelated: Boolean
        get() =
            (eventType == EventType.CARD)

    val isPenaltyGoal: Boolean
        get() = (eventType == EventType.GOAL && goalType == 2)

    /**
     * This is true for any goalType, own goals and penalties included, so icon checks those cases
     * before this one.
     */
    val isGoalDisapproved: Boolean
        get() = (eventType == EventType.GOAL && disapproved)

    val isPenaltyGoalDisapproved: Boolean
        get() = (eventType == EventType.GOAL && goalType == 2 && disapproved)

    val isOwnGoalDisapproved: Boolean
        get() = (eventType == EventType.GOAL && goalType == 1 && disapproved)

    val isPenaltyMissed: Boolean
        get() = (eventType == EventType.PENALTY_MISSED)

    // Severity: 0 = yellow, 1 = second yellow, 2 = red
    val isRed: Boolean
        get() = (eventType == EventType.CARD && severity == 2)

    val isRedDisapproved: Boolean
        get() = (eventType == EventType.CARD && severity == 2 && disapproved)

    val isYellow: Boolean
        get() = (eventType == EventType.CARD && severity == 0)
    val isSecondYellow: Boolean
        get() = (eventType == EventType.CARD && severity == 1)
    val isSecondYellowDisapproved: Boolean
        get() = (eventType == EventType.CARD && severity == 1 && disapproved)

    // Bound: 1 = start, 2 = end
    val isPeriodEndEvent: Boolean
        get() = eventType == EventType.STAGE && bound == 2
    /**
     * Bound 2 with stageType 1 marks the end of the first half, and with stageType 4 the end of
     * the second extra-time period.
     */
    val isEndOfFirstHalf: Boolean
        get() = isPeriodEndEvent && stageType == 1
    val isEndOfSecondExtraTime: Boolean
        get() = isPeriodEndEvent && stageType == 4
    val isPeriodStartEvent: Boolean
        get() = eventType == EventType.STAGE && bound == 1

    /**
     * EVENT_TYPE_SHOOT_OUT_PENALTY (6) is absent from this list, so a shootout event has isUnknown
     * and isPenaltyShootout both true.
     */
    val isUnknown: Boolean
        get() = (eventType != EventType.GOAL && eventType != EventType.SUBSTITUTION && eventType != EventType.PENALTY_MISSED && eventType != EventType.CARD && eventType != EventType.STAGE)

    val isYellowDisapproved: Boolean
        get() = eventType == EventType.CARD && severity == 0 && disapproved

    val isPenaltyShootout: Boolean
        get() = eventType == EventType.EVENT_TYPE_SHOOT_OUT_PENALTY

    /**
     * A null scored reads as false, so a shootout event without the field counts as missed.
     */
    val isMissed: Boolean
        get() = !scored

    val isScored: Boolean
        get() = scored

    val isSubstitution: Boolean
        get() = eventType == EventType.SUBSTITUTION

    /**
     * Unlike playerId and outgoingPlayerId, this value and ingoingPlayerId are not trimmed.
     */
    val assistId: String
        get() = _assistId ?: ""

    val ingoingPlayerId: String
        get() = _ingoingPlayerId ?: ""

    val teamId: String
        get() = _teamId ?: ""

    /**
     * A read-only alias of the text stored through penaltyShootoutScoreText.
     */
    val penaltyScore: String
        get() = penalty_shoot_out_score

    /**
     * Only STAGE events give a non-empty title. For stageTypes 1, 2, 3 and 5, bound is ignored, so
     * the start and end of those stages share a title. stageType 4 with bound 2 is tested before
     * plain 4, so it gives the end text. Any other stageType with bound 2, for example 0, also
     * gives the end text.
     */
    val periodTitle: String
        get() {
            // Determine period timer
            var result : String = ""
            if (eventType == EventType.STAGE) {
                if (stageType == 1) {
                    // First half start
                    result =  getAppString(R.string.text_match_timeline_start_time).replace("{matchdate}", getTimeString(startOfCurrentStage))
                } else if (stageType == 2) {
                    result =  getAppString(R.string.text_match_timeline_halftime)
                }  else if (stageType == 3) {
                    result =  getAppString(R.string.text_match_timeline_extra_time)
                } else if (stageType == 4 && bound == 2) {
                    result = getAppString(R.string.text_match_timeline_end)
                } else if (stageType == 4) {
                    result = getAppString(R.string.text_match_timeline_extra_time_second)
                } else if (stageType == 5) {
                    result = getAppString(R.string.text_match_timeline_penalty_serie)
                } else if (bound == 2) {
                    // End game
                    result =  getAppString(R.string.text_match_timeline_end)
                }
            }

            return result
        }


    /**
     * The outer branches are tested in this order: card, goal, missed penalty, shootout,
     * substitution. Anything else gets the transparent shape.
     */
    val icon: Drawable?
        get() {
            val d: Drawable?
            when {
                isCardRelated -> {

                    // Non-disapproved cards are tested first, then their disapproved variants. A
                    // severity outside 0 to 2 falls to the transparent shape.
                    d = when {
                        isYellow && !disapproved -> {
                            getAppDrawable(R.drawable.icn_matchevent_yellow)
                        }
                        isRed && !disapproved -> {
                            getAppDrawable(R.drawable.icn_matchevent_red)
                        }
                        isSecondYellow && !disapproved -> {
                            getAppDrawable(R.drawable.icn_matchevent_2nd_yellow)
                        }
                        isYellowDisapproved -> {
                            getAppDrawable(R.drawable.ic_cancelled_yellow_card_var)
                        }
                        isSecondYellowDisapproved -> {
                            getAppDrawable(R.drawable.ic_cancelled_second_yellow_card_var)
                        }
                        isRedDisapproved -> {
                            getAppDrawable(R.drawable.ic_cancelled_red_card_var)
                        }
                        else -> {
                            getAppDrawable(R.drawable.shape_transparant)
                        }
                    }
                }
                isGoalRelated -> {
                    // Order matters here. Own goals are checked before isGoalDisapproved, which
                    // also covers them. The !isPenaltyGoal guard sends a disapproved penalty
                    // (goalType 2, disapproved true) past every earlier case to the
                    // cancelled-penalty icon.
                    d = when {
                        isGoal && !disapproved -> {
                            getAppDrawable(R.drawable.icn_matchevent_goal)
                        }
                        isOwnGoal && !disapproved -> {
                            getAppDrawable(R.drawable.ic_own_goal)
                        }
                        isOwnGoalDisapproved -> {
                            getAppDrawable(R.drawable.ic_cancelled_own_goal_var)
                        }
                        isGoalDisapproved && !isPenaltyGoal -> {
                            getAppDrawable(R.drawable.ic_cancelled_goal_var)
                        }
                        isPenaltyGoal && !disapproved -> {
                            getAppDrawable(R.drawable.icn_matchevent_pen_goal)
                        }
                        isPenaltyMissed -> {
                            getAppDrawable(R.drawable.icn_matchevent_pen_missed)
                        }
                        isPenaltyGoalDisapproved -> {
                            getAppDrawable(R.drawable.ic_cancelled_penalty_var)
                        }
                        else -> {
                            getAppDrawable(R.drawable.shape_transparant)
                        }
                    }
                }
                // Missed penalties have their own eventType, not GOAL, so they arrive at this
                // branch.
                isPenaltyMissed -> {
                    d = getAppDrawable(R.drawable.icn_matchevent_pen_missed)
                }
                isPenaltyShootout -> {
                    d = if (isMissed) {
                        getAppDrawable(R.drawable.icn_penalty_miss)
                    } else if (isScored) {
                        getAppDrawable(R.drawable.icn_penalty_hit)
                    } else {
                        getAppDrawable(R.drawable.shape_transparant)
                    }
                }
                isSubstitution -> {
                    d = getAppDrawable(R.drawable.icn_matchevent_sub_inout)
                }

                else -> {
                    d = getAppDrawable(R.drawable.shape_transparant)
                }
            }
            return d
        }


    /**
     * Returns this so the call can be chained.
     */
    fun updateMatchPeriod(period: Int): Event {
        this.matchPeriod = period
        return this
    }

    /**
     * Returns a resource id, not a Drawable. No case here checks disapproved, so a disapproved
     * regular goal maps to icn_goal, whereas icon shows the cancelled goal.
     */
    val pushIconResource: Int
        get() {
            return when {
                isGoal -> {
                    R.drawable.icn_goal
                }
                isPenaltyGoal -> {
                    R.drawable.icn_penalty_hit
                }
                isPenaltyMissed -> {
                    R.drawable.icn_penalty_miss
                }
                isOwnGoal -> {
                    R.drawable.icn_own_goal
                }
                isRed -> {
                    R.drawable.icn_red
                }
                isYellow -> {
                    R.drawable.icn_yellow
                }
                isSecondYellow -> {
                    R.drawable.icn_2_nd_yellow
                }
                isSubstitution -> {
                    R.drawable.icn_sub_combined
                }
                isPenaltyShootout -> {
                    when {
                        isMissed -> {
                            R.drawable.icn_penalty_miss
                        }
                        isScored -> {
                            R.drawable.icn_penalty_hit
                        }
                        else -> {
                            R.drawable.shape_transparant
                        }
                    }
                }
                else -> {
                    R.drawable.shape_transparant
                }
            }
        }


    /**
     * Data-class equality compares only constructor properties, so match, matchPeriod, stage and
     * the score text never affect this. JSON with {"minute": null} stores null where Event() has
     * 0, so the result is false.
     */
    val isEmpty: Boolean
        get() {
            return this == Event()
        }




    /**
     * Uses the same branches as periodTitle, but the start time comes from match.date instead of
     * startOfCurrentStage; keep both branch orders in step when editing.
     */
    fun getPeriodWrapperTitle(match: Match): String {
        var result = ""

        // Determine period timer
        if (eventType == EventType.STAGE) {
            if (stageType == 1) {
                // First half start
                result =
                    (getAppString(R.string.text_match_timeline_start_time).replace("{matchdate}", getTimeString(match.date)))
            } else if (stageType == 2) {
                result = getAppString(R.string.text_match_timeline_halftime)
            } else if (stageType == 3) {
                result = getAppString(R.string.text_match_timeline_extra_time)
            } else if (stageType == 4 && bound == 2) {
                // End game
                result = getAppString(R.string.text_match_timeline_end)
            } else if (stageType == 4) {
                result = getAppString(R.string.text_match_timeline_extra_time_second)
            } else if (stageType == 5) {
                result = getAppString(R.string.text_match_timeline_penalty_serie)
            } else if (bound == 2) {
                // End game
                result = getAppString(R.string.text_match_timeline_end)
            }
        }

        return result
    }


    var penaltyShootoutScoreText: String
        get() = penalty_shoot_out_score
        set(scoreText) {
            this.penalty_shoot_out_score = scoreText
        }

    /**
     * A null argument leaves teamId as it is, while an empty string overwrites it. Because teamId
     * is a constructor property, this changes equals and hashCode.
     */
    fun updateTeamID(newTeamID: String?) {
        if (newTeamID != null) {
            this._teamId = newTeamID
        }

    }
}
