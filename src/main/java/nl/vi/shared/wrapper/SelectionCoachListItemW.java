/*
 * Wraps one Selection entry as a coach row in a list, pairing it with the coach list item layout
 * and a view type. It also turns the entry's type string into a role label read from remote
 * config, and picks the normal or alternative background selector from the flag given at
 * construction.
 */
package nl.vi.shared.wrapper;

import android.graphics.drawable.Drawable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.HolderSelectionListItemBinding;
import nl.vi.model.ISelection;
import nl.vi.model.db.Selection;
import nl.vi.remoteconfig.helper.ConfigHelper;

public class SelectionCoachListItemW extends BaseItemWrapper<HolderSelectionListItemBinding> {
  private Selection    item;
  private boolean alternativeBackground = false;

  public SelectionCoachListItemW(final Selection item, boolean alternativeBackground, final int viewType) {
   super(R.layout.holder_selection_coach_list_item, viewType);

    this.item = item;
    this.alternativeBackground = alternativeBackground;
  }

  public ISelection getItem() {
    return item;
  }

  public Drawable getBackground() {

    return App.getDrawableCompat(alternativeBackground ? R.drawable.selector_list_item_alt : R.drawable.selector_list_item);
  }

  /**
   * Compares item.type exactly and case-sensitively: "coach" gives the head label and "assistant
   * coach" the assistant label. Any other value, including null, gives an empty string.
   */
  public String getCoachType() {
    if ("coach".equals(item.type)) {
      return ConfigHelper.getString(R.string.text_stats_team_members_coaches_head_label);
    } else if ("assistant coach".equals(item.type)) {
      return ConfigHelper.getString(R.string.text_stats_team_members_coaches_assistent_label);
    }

    return "";
  }
}
