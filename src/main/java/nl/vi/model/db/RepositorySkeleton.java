package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.IRepository;

/**
 * Plain field holder for repository data. The getters return the fields themselves, not copies.
 */
public class RepositorySkeleton extends AbstractSkeleton implements IRepository {

    public long id;
    public String name;
    public String description;

    @Override
    public long getId() {
        return id;
    }
    @Override
    public String getName() {
        return name;
    }
    @Override
    public String getDescription() {
        return description;
    }
}
