/*
 * Holds a title and an int visibility for a settings sub-header row; the title defaults to an
 * empty string until the constructor overwrites it.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class SettingsSubHeaderW extends BaseItemWrapper {

  public String title     = "";
  public int    visibility;

  public SettingsSubHeaderW(final String title, final int visibility, final int viewType) {
    super(R.layout.holder_settings_subheader, viewType);

    this.title = title;
    this.visibility = visibility;
  }

  public String getTitle() {
    return title;
  }

  public int getVisibility() {
    return visibility;
  }
}
