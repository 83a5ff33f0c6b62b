/*
 * Match timeline row base that turns a MatchEvent's type flags into visibility constants and
 * texts: the player name in bold for goal-type events and regular otherwise, and a second line
 * that shows the assist, a rejected or withdrawn note, or a penalty or own-goal note. Fixed texts
 * come from ConfigHelper by string resource.
 */
package nl.vi.shared.wrapper;

import android.view.View;

import androidx.annotation.LayoutRes;

import nl.vi.R;
import nl.vi.model.IMatchEvent;
import nl.vi.model.db.MatchEvent;
import nl.vi.remoteconfig.helper.ConfigHelper;

public class BaseMatchEventW extends BaseItemWrapper {

    public MatchEvent item;

    public BaseMatchEventW(MatchEvent item, @LayoutRes int holderLayout, int spanSize) {
        super(holderLayout, spanSize);
        this.item = item;
    }

    public IMatchEvent getItem() {
        return item;
    }

    public int getAssistVisibility() {
        // Shown for an assist name on a goal that is not an own goal, for a disapproved goal,
        // penalty goal or card, and for any penalty or own goal; e.g. a plain yellow card with no
        // assist gives GONE.
        if ((item.assistPlayerName != null && item.assistPlayerName.length() > 0 && !item.isOwnGoal()) || item.isGoalDisapproved() || item.isYellowDisapproved() || item.isPenaltyGoalDisapproved() || item.isSecondYellowDisapproved() || item.isRedDisapproved() || item.isPenaltyGoal() || item.isOwnGoal()) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public String getAssistPlayerName() {
        // Checks run in priority order, so an event matching several flags gets the first matching
        // text; the fallback wraps the assist name in parentheses, so A becomes "(A)".
        if (item.isGoalDisapproved() || item.isPenaltyGoalDisapproved()) {
            return ConfigHelper.getStringById(R.string.text_match_timeline_rejected);
        } else if (item.isYellowDisapproved() || item.isSecondYellowDisapproved() || item.isRedDisapproved()) {
            return ConfigHelper.getStringById(R.string.text_match_timeline_withdrawn);
        } else if (item.isPenaltyGoal()) {
            return ConfigHelper.getStringById(R.string.text_match_timeline_penalty);
        } else if (item.isOwnGoal()) {
            return ConfigHelper.getStringById(R.string.text_match_timelime_own_goal);
        } else {
            return "(" + item.assistPlayerName + ")";
        }
    }

    public int getBoldPlayerNameVisibility() {
        // Bold and regular player-name visibility test the same six flags with opposite results,
        // so exactly one of them is VISIBLE for any event.
        return (item.isGoal() || item.isPenaltyGoal() || item.isPenaltyGoalDisapproved() || item.isGoalDisapproved() || item.isOwnGoal() || item.isOwnGoalDisapproved()) ? View.VISIBLE : View.GONE;
    }

    public int getRegularPlayerNameVisibility() {
        return (item.isGoal() || item.isPenaltyGoal() || item.isPenaltyGoalDisapproved() || item.isGoalDisapproved() || item.isOwnGoal() || item.isOwnGoalDisapproved()) ? View.GONE : View.VISIBLE;
    }

    public String getPlayerName() {
        return item.playerName;
    }

    public int getRegularSpecialVisibility() {
        if (getRegularPlayerNameVisibility() == View.VISIBLE && (item.isOwnGoal() || item.isPenaltyGoal())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public int getBoldSpecialVisibility() {
        // Own and penalty goals already make the bold name visible, so in practice this follows
        // those two flags alone.
        if (getBoldPlayerNameVisibility() == View.VISIBLE && (item.isOwnGoal() || item.isPenaltyGoal())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public String getSpecialText() {
        // Own goal takes precedence over penalty goal; any other event gets an empty string.
        if (this.item.isOwnGoal()) {
            return ConfigHelper.getString(R.string.text_match_timeline_own_goal_label_standalone);
        } else if (this.item.isPenaltyGoal()) {
            return ConfigHelper.getString(R.string.text_match_timeline_pen_goal_label_standalone);
        } else {
            return "";
        }
    }

}
