/*
 * Goal row for the away side: it passes the event and the away goal layout to the shared goal
 * base.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.databinding.HolderMatchDetailGoalAwayBinding;
import nl.vi.model.db.MatchEvent;

public class GoalAwayW extends BaseGoalW<HolderMatchDetailGoalAwayBinding> {

    public GoalAwayW(MatchEvent event, int headerType) {
        super(event, R.layout.holder_match_detail_goal_away, headerType);
    }

}
