/*
 * Goal row for when there are no goals. It passes a null event and the empty-goal layout to the
 * goal base.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.databinding.HolderMatchDetailGoalEmptyBinding;

public class GoalEmptyW extends BaseGoalW<HolderMatchDetailGoalEmptyBinding> {

    public GoalEmptyW(int headerType) {
        super(null, R.layout.holder_match_detail_goal_empty, headerType);
    }

}
