/*
 * Holds a group's name and its list of MoreMenuItem as public fields, and exposes both through the
 * IMoreMenuGroup getters.
 */
package nl.vi.model.db;

import java.util.List;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.IMoreMenuGroup;

public class MoreMenuGroupSkeleton extends AbstractSkeleton implements IMoreMenuGroup {
    public String name;
    public List<MoreMenuItem> items;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<MoreMenuItem> getItems() {
        return items;
    }
}
