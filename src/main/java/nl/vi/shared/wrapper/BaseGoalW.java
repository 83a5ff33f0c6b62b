/*
 * Goal row base that exposes the scorer's name and a special label for own and penalty goals, with
 * the label text fetched through ConfigHelper by string resource.
 */
package nl.vi.shared.wrapper;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.model.IMatchEvent;
import nl.vi.model.db.MatchEvent;
import nl.vi.remoteconfig.helper.ConfigHelper;

public class BaseGoalW<Binding extends ViewDataBinding> extends BaseItemWrapper<Binding> {

    public MatchEvent item;

    public BaseGoalW(MatchEvent item, @LayoutRes int holderLayout, int spanSize) {
        super(holderLayout, spanSize);
        this.item = item;
    }

    public IMatchEvent getItem() {
        return item;
    }

    public String getTitle() {
        // Reads item with no null check, so a MatchEvent must be set.
        return item.playerName;
    }

    public int getSpecialVisibility() {
        // Visible only for own goals and penalty goals, the same cases in which getSpecialText
        // returns a non-empty label.
        if (this.item.isOwnGoal() || this.item.isPenaltyGoal()) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public String getSpecialText() {
        // Own goal is tested first, so an event flagged as both gets the own-goal label.
        if (this.item.isOwnGoal()) {
            return ConfigHelper.getString(R.string.text_match_timeline_own_goal_label_standalone);
        } else if (this.item.isPenaltyGoal()) {
            return ConfigHelper.getString(R.string.text_match_timeline_pen_goal_label_standalone);
        } else {
            return "";
        }
    }
}
