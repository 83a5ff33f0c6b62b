/*
 * Placeholder row that only supplies the empty-teams layout and a view type.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class TeamsEmptyW extends BaseItemWrapper {

  public TeamsEmptyW(final int viewType) {
    super(R.layout.holder_empty_teams, viewType);
  }
}
