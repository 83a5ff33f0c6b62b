/*
 * Holds a title and an int visibility value for a settings header row; both fields are public and
 * are also returned by getters.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class SettingsHeaderW extends BaseItemWrapper {

  public int visiblity;
  public String title;

  public SettingsHeaderW(final String title, final int visiblity, final int viewType) {
    super(R.layout.holder_settings_header, viewType);

    this.title = title;
    this.visiblity = visiblity;
  }

  public String getTitle() {
    return title;
  }

  public int getVisiblity() {
    return visiblity;
  }
}
