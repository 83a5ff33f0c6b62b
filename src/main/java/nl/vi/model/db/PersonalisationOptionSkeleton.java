package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.IPersonalisationOption;

/**
 * Plain field holder for personalisation option data. The getters return the fields themselves, not copies.
 */
public class PersonalisationOptionSkeleton extends AbstractSkeleton implements IPersonalisationOption {

    public String id;
    public String label;
    public String overriddenLabel;
    public String type;

    @Override
    public String getId() {
        return id;
    }
    @Override
    public String getLabel() {
        return label;
    }
    @Override
    public String getOverriddenLabel() {
        return overriddenLabel;
    }
    @Override
    public String getType() {
        return type;
    }
}
