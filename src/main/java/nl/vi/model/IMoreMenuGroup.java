/*
 * A named group in the more menu, holding its menu items.
 */
package nl.vi.model;

import java.util.List;

import nl.vi.model.db.MoreMenuItem;

public interface IMoreMenuGroup extends IBaseDbModel {

    String getName();

    List<MoreMenuItem> getItems();
}
