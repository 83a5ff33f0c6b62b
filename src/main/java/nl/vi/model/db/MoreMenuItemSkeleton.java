/*
 * Holds a menu item's link, name and bottom-menu flag, and exposes them through the IMoreMenuItem
 * getters.
 */
package nl.vi.model.db;

import com.google.gson.annotations.SerializedName;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.IMoreMenuItem;

public class MoreMenuItemSkeleton extends AbstractSkeleton implements IMoreMenuItem {
    public String link;
    public String name;
    /**
     * Gson's reflective path uses the key "showBottomMenu", unlike the "show_bottom_menu" key that
     * MoreMenuItemJsonAdapter uses.
     */
    @SerializedName("showBottomMenu")
    public boolean showBottomMenu;


    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLink() {
        return link;
    }

    @Override
    public boolean getShowBottomMenu() {
        return showBottomMenu;
    }
}
