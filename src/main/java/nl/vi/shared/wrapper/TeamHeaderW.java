/*
 * Wraps a Team for a team header row and exposes it both through the public field and, typed as
 * ITeam, through getItem.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.databinding.HolderTeamHeaderBinding;
import nl.vi.model.ITeam;
import nl.vi.model.db.Team;

public class TeamHeaderW extends BaseItemWrapper<HolderTeamHeaderBinding> {

  public Team item;

  public TeamHeaderW(final Team item, final int viewType) {
    super(R.layout.holder_team_header, viewType);

    this.item = item;
  }

  public ITeam getItem() {
    return item;
  }
}
