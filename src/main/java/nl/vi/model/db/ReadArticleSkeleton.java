/*
 * Holds a read_article row's article id and read flag.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;

/**
 * Skeleton for table 'read_article'
 */
public class ReadArticleSkeleton extends AbstractSkeleton {
    public String articleId;
    public boolean isRead;
}
