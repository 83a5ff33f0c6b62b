/*
 * Holds the title for a standings header and two flags turned into visibility values: one for the
 * whole header and one for the virtual-standing indicator.
 */
package nl.vi.shared.wrapper;

import android.view.View;

import nl.vi.R;

public class StandingHeaderW extends BaseItemWrapper {

  private String title;
  private boolean visible = false;
  private boolean isVirtualStanding;

  public StandingHeaderW(final String title, final boolean visible, boolean isVirtualStanding, final int viewType) {
    super(R.layout.holder_standing_header, viewType);

    this.title = title;
    this.visible = visible;
    this.isVirtualStanding = isVirtualStanding;
  }

  /**
   * Overwrites the flag read by virtualVisibility, so passing true makes that view VISIBLE on the
   * next read.
   */
  public void setLive(boolean virtual) {
    isVirtualStanding = virtual;
  }

  public int getHeaderVisibility() {
    return visible ? View.VISIBLE : View.GONE;
  }

  public String getTitle() {
    return title;
  }

  public int virtualVisibility(){
    return isVirtualStanding ? View.VISIBLE : View.GONE;
  }
}
