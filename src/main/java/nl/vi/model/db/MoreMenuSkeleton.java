/*
 * Holds a menu's list of groups. getMenuGroups returns that same list, not a copy, so a change
 * made through either one shows up in both.
 */
package nl.vi.model.db;

import java.util.List;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.IMoreMenu;

public class MoreMenuSkeleton extends AbstractSkeleton implements IMoreMenu {
    public List<MoreMenuGroup> groups;

    @Override
    public List<MoreMenuGroup> getMenuGroups() {
        return groups;
    }
}
