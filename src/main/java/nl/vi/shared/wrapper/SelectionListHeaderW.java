/*
 * Holds a position name for a header row in the selection list, built on the selection header
 * layout and the given view type.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class SelectionListHeaderW extends BaseItemWrapper {

  private String mPositionName;

  public SelectionListHeaderW(final String positionName, final int viewType) {
    super(R.layout.holder_selection_list_header, viewType);

    mPositionName = positionName;
  }

  public String getPositionName() {
    return mPositionName;
  }
}
