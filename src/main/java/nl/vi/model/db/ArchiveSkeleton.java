/*
 * Holds the archive's fields as public values and exposes them read-only through the IArchive
 * getters. Each getter returns whatever was last assigned, including null.
 */
package nl.vi.model.db;

import java.util.List;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.IArchive;

public class ArchiveSkeleton extends AbstractSkeleton implements IArchive {

    public String id;
    public String title;
    public List<Article> articles;
    public Article readMoreArticle;
    public String readMoreText;

    @Override
    public String getId() {
        return id;
    }
    @Override
    public String getTitle() {
        return title;
    }
    @Override
    public List<Article> getArticles() {
        return articles;
    }
    @Override
    public Article getReadMoreArticle() {
        return readMoreArticle;
    }
    @Override
    public String getReadMoreText() {
        return readMoreText;
    }
}
