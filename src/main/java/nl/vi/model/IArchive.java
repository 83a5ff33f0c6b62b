/*
 * An archive section with a title, its articles, and a read-more article and text.
 */
package nl.vi.model;

import java.util.List;

import nl.vi.model.db.Article;

public interface IArchive {
    String getId();

    String getTitle();

    List<Article> getArticles();

    Article getReadMoreArticle();

    String getReadMoreText();
}
