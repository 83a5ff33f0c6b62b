/*
 * Goal row for the home side: it passes the event and the home goal layout to the shared goal
 * base.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.databinding.HolderMatchDetailGoalHomeBinding;
import nl.vi.model.db.MatchEvent;

public class GoalHomeW extends BaseGoalW<HolderMatchDetailGoalHomeBinding> {

    public GoalHomeW(MatchEvent event, int headerType) {
        super(event, R.layout.holder_match_detail_goal_home, headerType);
    }

}
