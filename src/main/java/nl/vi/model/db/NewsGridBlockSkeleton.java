/*
 * Plain data holder for a news grid block whose getters turn a missing node type into an empty
 * string and a missing items list into an empty list, so callers need no null checks for those
 * two.
 */
package nl.vi.model.db;

import java.util.Collections;
import java.util.List;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.INewsGridBlock;

public class NewsGridBlockSkeleton extends AbstractSkeleton implements INewsGridBlock {
    public String path;
    public String nodeType;
    public String name;
    public String uuid;
    public List<NewsGridItem> items;



    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getNodeType() {
        if(nodeType==null){
            return "";
        }else{
            return nodeType;
        }
    }

    @Override
    public List<NewsGridItem> getItems() {
        if(items==null){
            // The empty list is immutable, so adding to it throws.
            return Collections.emptyList();
        }else{
            return items;
        }
    }
}
