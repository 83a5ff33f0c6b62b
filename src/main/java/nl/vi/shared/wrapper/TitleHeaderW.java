/*
 * Title header row with text, gravity, a visibility flag and an ad flag that can be changed after
 * construction.
 */
package nl.vi.shared.wrapper;

import android.view.View;

import nl.vi.R;

public class TitleHeaderW extends BaseItemWrapper {

  public String  title;
  public int     gravity;
  public boolean visible;
  private boolean mShowAd = false;

  public TitleHeaderW(final String title, final int gravity, final int viewType) {
    super(R.layout.holder_title_header, viewType);

    this.gravity = gravity;
    this.title = title;
    visible = true;
  }

  /**
   * The parameter order differs from the next constructor: here the boolean comes last and is the
   * ad flag, while there it comes before viewType and is the visibility flag.
   */
  public TitleHeaderW(final String title, final int gravity, final int viewType, boolean showAd) {
    super(R.layout.holder_title_header, viewType);

    this.gravity = gravity;
    this.title = title;
    this.visible = true;
    mShowAd = showAd;
  }

  /**
   * Leaves mShowAd at false; only the first two constructors force visible to true.
   */
  public TitleHeaderW(final String title, final int gravity, final boolean visible, final int viewType) {
    super(R.layout.holder_title_header, viewType);

    this.gravity = gravity;
    this.title = title;
    this.visible = visible;
  }

  public String getTitle() {
    return title;
  }

  public int getGravity() {
    return gravity;
  }

  public int getHeaderVisibility() {
    return visible ? View.VISIBLE : View.GONE;
  }

  public boolean isShowAd() {
    return mShowAd;
  }

  public void setShowAd(final boolean showAd) {
    mShowAd = showAd;
  }
}
