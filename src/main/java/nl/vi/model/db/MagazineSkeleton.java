/*
 * Public id, title and date fields behind the IMagazine getters, read and written directly by the
 * cursor, content values and JSON adapter.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.IMagazine;

public abstract class MagazineSkeleton extends AbstractSkeleton implements IMagazine {
    public long id;
    @Override
    public long getId() {
        return id;
    }
    public String title;
    @Override
    public String getTitle() {
        return title;
    }
    public long date;
    @Override
    public long getDate() {
        return date;
    }
}
