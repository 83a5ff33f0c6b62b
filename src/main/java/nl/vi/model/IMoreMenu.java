/*
 * The more menu, held as a list of groups of menu items.
 */
package nl.vi.model;

import java.util.List;

import nl.vi.model.db.MoreMenuGroup;

public interface IMoreMenu {

    List<MoreMenuGroup> getMenuGroups();
}
