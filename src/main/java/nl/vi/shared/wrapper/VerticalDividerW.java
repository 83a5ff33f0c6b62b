/*
 * Row with no data that only supplies the vertical divider layout and a view type.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class VerticalDividerW extends BaseItemWrapper {
  public VerticalDividerW(final int viewType) {
    super(R.layout.holder_vertical_divider, viewType);
  }
}
