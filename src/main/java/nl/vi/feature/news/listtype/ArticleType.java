/*
 * Answers, for each list position, whether it holds an ad, a featured article or a highlight
 * article.
 */
package nl.vi.feature.news.listtype;

public interface ArticleType {

    boolean isAdPosition(int position);

    boolean isFeaturedArticle(int position);

    boolean isHighlightArticle(int position);
}
